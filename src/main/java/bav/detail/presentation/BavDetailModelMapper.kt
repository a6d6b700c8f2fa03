/*
 * Turns a coupon item and a rules URL into the detail screen's UI model. Status text and colour
 * come from StatusUiMapper, the legal mention from the message info mapper, and both card buttons
 * from the card button mapper with fixed drawable and string ids.
 */
package bav.detail.presentation

import app.banner.TextUIModel.DynamicString
import app.banner.TextUIModel.Res.FormattedRes
import app.util5.formatCurrency
import bav.detail.R
import bav.detail.status.StatusUiMapper
import voucher.VoucherState
import app.coupon.model.CouponItem
import app.bav.detail.BAVDetailUIModel

class BavDetailModelMapper(
    private val bavDetailMessageInfoModelMapper: BavDetailMessageInfoModelMapper,
    private val bavDetailCardButtonModelMapper: BavDetailCardButtonModelMapper,
) {

    /**
     * The number, usage criteria and image are copied from the item as they are, and the amount is
     * formatted as currency; rulesUrl is used only for the legal mention link.
     */
    fun map(
        bavDetail: CouponItem,
        rulesUrl: String
    ): BAVDetailUIModel {
        // The state is read once, so the status, its text, its colour and the enabled flag all
        // come from the same value.
        val couponStatus = bavDetail.voucherState
        // enabled is true for every state except EXPIRED, USED and CANCELLED, so any
        // new VoucherState counts as connected. The scan button reuses the help layer title
        // string.
        return BAVDetailUIModel(
            externalId = DynamicString(bavDetail.number),
            usageCriteria = DynamicString(bavDetail.usageCriteria),
            amount = DynamicString(bavDetail.amount.formatCurrency()),
            datamatrixContent = bavDetail.image,
            status = couponStatus,
            statusText = FormattedRes(StatusUiMapper.textResId(couponStatus)),
            statusColor = StatusUiMapper.color(couponStatus),
            enabled = couponStatus != VoucherState.EXPIRED && couponStatus != VoucherState.USED && couponStatus != VoucherState.CANCELLED,
            legalMention = bavDetailMessageInfoModelMapper.createLinkMessageInfo(rulesUrl),
            helpLayerCardButtonUIModel = bavDetailCardButtonModelMapper.createCardButtonModel(
                R.drawable.ic_tab_barcode, R.string.bon_a_valoir_help_layer_title, R.string.bav_detail_card_button_scan_description
            ),
            salesPointCardButtonUIModel = bavDetailCardButtonModelMapper.createCardButtonModel(
                R.drawable.ic_pdv_map, R.string.bav_detail_card_button_get_help_title, R.string.bav_detail_card_button_get_help_description
            ),
        )
    }
}
