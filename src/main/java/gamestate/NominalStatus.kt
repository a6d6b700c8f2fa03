/*
 * Declares a single status value, NOMINAL, the enum's only constant.
 */
package gamestate

enum class NominalStatus {
    NOMINAL;
}
