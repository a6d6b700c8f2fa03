/*
 * Describes one transaction line: its type, an amount stored as Long, and a currency string.
 */
package app.bet.history

public data class TransactionDetail(
    val type: TransactionType,
    val amount: Long,
    val currency: String,
)
