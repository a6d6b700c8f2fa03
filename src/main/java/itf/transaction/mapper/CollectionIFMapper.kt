/*
 * Converts a remote transaction page into a history model: entries sharing an order reference id
 * become one transaction, with one detail per entry; page count and offset carry over.
 */
package itf.transaction.mapper

import app.bet.history.TransactionContent
import app.bet.history.TransactionDetail
import app.bet.history.TransactionHistoryModel
import app.transaction.toRemoteType
import fr.taltanix.tech.api.itf.transaction.model.CollectionIFRemote

class CollectionIFMapper {
    fun map(remote: CollectionIFRemote): TransactionHistoryModel {

        val totalPages = remote.totalPages


        // groupBy keeps ids in first-appearance order, so transactions follow the remote order;
        // empty content yields an empty list.
        val grouped = remote.content.groupBy { it.orderReference.id }

        val transactions = mutableListOf<TransactionContent>()

        // Each group holds at least one entry, so first() cannot throw; the date comes from that
        // first entry.
        grouped.forEach { (key, items) ->
            val name = items.first().orderReference.actionTime
            val content = items.map { detail ->
                TransactionDetail(
                    type = detail.orderReference.type.toRemoteType(),
                    amount = detail.amount.value,
                    currency = detail.amount.currency
                )
            }

            transactions.add(
                TransactionContent(
                    date = name,
                    ticketNumber = key,
                    transactionDetails = content
                )
            )
        }
        return TransactionHistoryModel(
            totalPages = totalPages,
            content = transactions,
            offset = remote.offset
        )
    }
}
