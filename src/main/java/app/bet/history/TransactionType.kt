/*
 * Lists the four kinds of transaction that a detail line can record.
 */
package app.bet.history

public enum class TransactionType {
    GAME_DEBIT,
    GAME_REFUND,
    COLLECTOR_GAME_CREDIT,
    COLLECTOR_SCAN_CREDIT,
}
