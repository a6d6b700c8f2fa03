/*
 * Fixed set of game kinds the model layer distinguishes.
 */
package app.game.model

enum class GameKind {
    LOTO,
    SUPER_LOTO,
    GRAND_LOTO,
    EDMS,
    EUML,
    KENO,
    AMIGO,
    CRESCENDO
}
