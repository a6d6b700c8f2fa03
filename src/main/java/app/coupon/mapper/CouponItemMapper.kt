/*
 * Turns a remote coupon into a displayable CouponItem, or returns null when it has no promotion
 * detail or that detail's id is empty. resolveCouponState picks the item's state against the
 * current date, which it reads once per call.
 */
package app.coupon.mapper

import app.coupon.model.CouponItem
import app.util.GetCurrentDateUseCase
import drawgame.coupon.extractEurAmount
import fr.taltanix.tech.api.coupon.model.remote.CouponRemote
import voucher.TicketStatus
import voucher.VoucherState

/**
 * Mapper to display as [CouponItem] object.
 *
 * @param getCurrentDateUseCase which return current date.
 *
 */
class CouponItemMapper(
    private val getCurrentDateUseCase: GetCurrentDateUseCase,
) {

    /**
     * Branches are tried in order, so a VALIDATED coupon is USED whatever its dates, and a DELETED
     * one is CANCELLED before expiry is checked; any case not matched is AVAILABLE.
     */
    private fun resolveCouponState(coupon: CouponRemote): VoucherState {
        val now = getCurrentDateUseCase.execute()

        return when {
            coupon.status == TicketStatus.VALIDATED -> VoucherState.USED

            coupon.status == TicketStatus.DELETED && coupon.deletedAt?.isBefore(now) == true ->
                VoucherState.CANCELLED

            coupon.status == TicketStatus.DELETED &&
                coupon.promotionDetail?.useEndDate?.isBefore(now) == true ->
                VoucherState.EXPIRED

            coupon.status == TicketStatus.ISSUED && coupon.useStartDate.isAfter(now) ->
                VoucherState.INCOMING

            else -> VoucherState.AVAILABLE
        }
    }

    /**
     * A missing usage-criteria message becomes an empty string rather than null.
     */
    fun toCouponItem(coupon: CouponRemote): CouponItem? =
        coupon.promotionDetail
            ?.takeIf { it.id.isNotEmpty() }
            ?.let {
                CouponItem(
                    number = coupon.no,
                    image = coupon.datamatrixContent,
                    amount = it.discounts.extractEurAmount(),
                    usageCriteria = it.usageCriteria?.message ?: "",
                    voucherState = resolveCouponState(coupon),
                )
            }
}
