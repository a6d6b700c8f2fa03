/*
 * Lists game debits and refunds alongside two collector credit kinds.
 */
package app.transaction.model

enum class TransactionType {
    GAME_DEBIT,
    GAME_REFUND,
    COLLECTOR_GAME_CREDIT,
    COLLECTOR_SCAN_CREDIT
}
