/*
 * Declares the three action type constants: BTH, BAN and ADD.
 */
package gamestate

enum class ActionType {
    BTH,
    BAN,
    ADD;
}
