/*
 * Maps each TransactionState to a fixed status key. The when covers all three states with no else.
 */
package app.ticket.status

import voucher.TransactionState

fun TransactionState.toStatusText(): String = when (this) {
    TransactionState.INCOMING -> "a_venir"
    TransactionState.IN_PROGRESS -> "en_cours"
    TransactionState.EXPIRED -> "expire"
}
