/*
 * Holds one dated transaction entry with its ticket number and detail lines.
 */
package app.bet.history

import java.time.OffsetDateTime

public data class TransactionContent(
    val date: OffsetDateTime,
    val ticketNumber: String,
    val transactionDetails: List<TransactionDetail>,
)
