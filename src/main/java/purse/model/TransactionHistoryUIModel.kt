/*
 * One transaction history entry: title, date, source and ticket texts plus its per-amount detail
 * lines.
 */
package purse.model

import app.banner.TextUIModel

data class TransactionHistoryUIModel(
    val title: TextUIModel,
    val date: TextUIModel,
    val source: TextUIModel,
    val ticketNumber: TextUIModel,
    val details: List<TransactionHistoryDetailUIModel>,
)
