package app.coupon.model

import voucher.VoucherState

/**
 * One voucher as its detail screen shows it: its number, the content of its datamatrix, its
 * amount in cents, the usage criteria text and its state.
 */
data class CouponItem(
    val number: String,
    val image: String,
    val amount: Long,
    val usageCriteria: String,
    val voucherState: VoucherState,
)
