/*
 * Maps each app-side transaction type onto the remote history type of the same name.
 */
package app.transaction

import app.bet.history.TransactionType as RemoteTransactionType
import app.transaction.model.TransactionType

fun TransactionType.toRemoteType(): RemoteTransactionType {
    // With no else branch, adding an app-side type breaks compilation until it is mapped here.
    return when (this) {
        TransactionType.GAME_DEBIT -> RemoteTransactionType.GAME_DEBIT
        TransactionType.GAME_REFUND -> RemoteTransactionType.GAME_REFUND
        TransactionType.COLLECTOR_GAME_CREDIT -> RemoteTransactionType.COLLECTOR_GAME_CREDIT
        TransactionType.COLLECTOR_SCAN_CREDIT -> RemoteTransactionType.COLLECTOR_SCAN_CREDIT
    }
}
