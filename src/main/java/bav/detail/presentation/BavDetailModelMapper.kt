package bav.detail.presentation

import app.banner.TextUIModel.DynamicString
import app.banner.TextUIModel.Res.FormattedRes
import app.util5.formatCurrency
import bav.detail.R
import bav.detail.status.StatusUiMapper
import voucher.VoucherState
import bav.detail.BavDetail
import app.bav.detail.BavDetailUiModel

class BavDetailModelMapper(
    private val bavDetailMessageInfoModelMapper: BavDetailMessageInfoModelMapper,
    private val bavDetailCardButtonModelMapper: BavDetailCardButtonModelMapper,
) {

    fun map(
        bavDetail: BavDetail,
        rulesUrl: String
    ): BavDetailUiModel {
        val couponStatus = bavDetail.status
        // connectedToSalesPoint is true for every state except EXPIRED, USED and CANCELLED, so any
        // new VoucherState counts as connected. The scan button reuses the help layer title
        // string.
        return BavDetailUiModel(
            businessName = DynamicString(bavDetail.name),
            expiryDate = bavDetail.expiryDate,
            detailBalance = DynamicString(bavDetail.amount.formatCurrency()),
            couponImageUrl = if (couponStatus == VoucherState.CANCELLED) {
                // Cancelled vouchers show a bundled image resource, and imageUrl is ignored.
                FormattedRes(R.string.bav_detail_coupon_cancelled_image)
            } else {
                DynamicString(bavDetail.imageUrl)
            },
            couponStatus = bavDetail.status,
            statusText = FormattedRes(StatusUiMapper.textResId(couponStatus)),
            statusColor = StatusUiMapper.color(couponStatus),
            connectedToSalesPoint = couponStatus != VoucherState.EXPIRED && couponStatus != VoucherState.USED && couponStatus != VoucherState.CANCELLED,
            helpMessageInfo = bavDetailMessageInfoModelMapper.createLinkMessageInfo(rulesUrl),
            scanOrBarcodeButtonModel = bavDetailCardButtonModelMapper.createCardButtonModel(
                R.drawable.ic_tab_barcode, R.string.bon_a_valoir_help_layer_title, R.string.bav_detail_card_button_scan_description
            ),
            getHelpButtonModel = bavDetailCardButtonModelMapper.createCardButtonModel(
                R.drawable.ic_pdv_map, R.string.bav_detail_card_button_get_help_title, R.string.bav_detail_card_button_get_help_description
            ),
        )
    }
}
