/*
 * Maps each VoucherState to a fixed status key. The when covers all five states with no else, so
 * each new state needs a key here.
 */
package app.ticket.status

import voucher.VoucherState

fun VoucherState.toStatusText(): String = when (this) {
    VoucherState.INCOMING -> "a_venir"
    VoucherState.AVAILABLE -> "disponible"
    VoucherState.EXPIRED -> "expire"
    VoucherState.USED -> "utilise"
    VoucherState.CANCELLED -> "annule"
}
