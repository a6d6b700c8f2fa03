/*
 * Holds one page of transaction entries with the total page count and offset.
 */
package app.bet.history

public data class TransactionHistoryModel(
    val totalPages: Int,
    val content: List<TransactionContent>,
    val offset: Int,
)
