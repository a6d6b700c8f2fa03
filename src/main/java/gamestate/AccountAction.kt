/*
 * Declares the two account actions, CLOSE and BET_BLOCKING.
 */
package gamestate

enum class AccountAction {
    CLOSE,
    BET_BLOCKING;
}
