/*
 * Maps each voucher state to the label resource and the colour the detail screen shows for it.
 * Both `when` expressions have no else branch, so adding a state to the enum stops compilation
 * until it gets a label and a colour.
 */
package bav.detail.status

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import app.theme2.GameColors
import bav.detail.R
import voucher.VoucherState

/**
 * Label and colour of a voucher state on the detail screen.
 */
object StatusUiMapper {

    @StringRes
    fun textResId(status: VoucherState): Int = when (status) {
        VoucherState.INCOMING -> R.string.bav_status_incoming
        VoucherState.AVAILABLE -> R.string.bav_status_available
        VoucherState.EXPIRED -> R.string.bav_status_expired
        VoucherState.USED -> R.string.bav_status_used
        VoucherState.CANCELLED -> R.string.bav_status_cancelled
    }

    fun color(status: VoucherState): Color = when (status) {
        VoucherState.INCOMING -> GameColors.primary
        VoucherState.AVAILABLE -> GameColors.toneR0
        // Expired and used vouchers share the neutral tone, so only their labels tell them apart.
        VoucherState.EXPIRED, VoucherState.USED -> GameColors.toneN2
        VoucherState.CANCELLED -> GameColors.toneY
    }
}
