/*
 * Eleven receipt scan outcomes: eight ticket states and three error kinds.
 */
package app.receipt.scan

enum class BraleVoOutcome {
    DRAW_INCOMMING,
    PROFIT_INCOMMING,
    PROFIT,
    LOOSE,
    PROFIT_PAID,
    REGULARIZED,
    CANCELLED,
    EXPIRED,
    INCOMPATIBLE_GAME_ERROR,
    CALL_LIMIT_ERROR,
    GENERIC_ERROR;
}
