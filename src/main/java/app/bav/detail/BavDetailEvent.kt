/*
 * Actions the detail screen can emit; HelpLayer, SalesPoint and LegalMention also carry the
 * voucher state alongside any payload.
 */
package app.bav.detail

import voucher.VoucherState

sealed class BavDetailEvent {
    data object Back : BavDetailEvent()
    data object Purse : BavDetailEvent()
    data class HelpLayer(val status: VoucherState) : BavDetailEvent()
    data object RefreshCoupon : BavDetailEvent()
    data class SalesPoint(val status: VoucherState) : BavDetailEvent()
    data class LegalMention(val url: String, val status: VoucherState) : BavDetailEvent()
}
