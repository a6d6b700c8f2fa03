/*
 * Enumerates four result cell kinds and two bet cell kinds.
 */
package app.grid.ball

enum class CellKind {
    RESULT_LIGHT,
    RESULT_DARK,
    RESULT_ADDITIONAL,
    RESULT_REJECTED,
    BET,
    BET_MULTIPLE;
}
