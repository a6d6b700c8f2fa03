package app.coupon.mapper

import app.coupon.model.CouponSummary
import app.util.GetCurrentDateUseCase
import drawgame.coupon.DiscountAmountExtractor
import drawgame.coupon.DrawGameTypeMapper
import fr.taltanix.tech.api.coupon.model.remote.CouponRemote
import voucher.TicketStatus
import voucher.TransactionState
import java.time.OffsetDateTime

/**
 * Mapper to display as [CouponSummary] object.
 *
 * @param getCurrentDateUseCase which return current date.
 *
 */
class CouponSummaryMapper(
    private val getCurrentDateUseCase: GetCurrentDateUseCase,
) {

    private fun resolveValidityState(
        remote: CouponRemote,
        now: OffsetDateTime,
    ): TransactionState =
        when {
            // The start date is checked first, so a coupon that has not started is INCOMING even
            // if its end date has passed. Status plays no part here.
            remote.useStartDate.isAfter(now) -> TransactionState.INCOMING
            remote.promotionDetail?.useEndDate?.isBefore(now) == true -> TransactionState.EXPIRED
            else -> TransactionState.IN_PROGRESS
        }

    fun toCouponSummary(coupon: CouponRemote): CouponSummary? {
        // Read once so the deletion filter and the validity state use the same instant.
        val now = getCurrentDateUseCase.execute()
        return coupon.promotionDetail
            ?.takeIf { it.id.isNotEmpty() }
            ?.takeUnless { coupon.status == TicketStatus.DELETED && coupon.deletedAt?.isBefore(now) == true }
            ?.let {
                CouponSummary(
                    number = coupon.no,
                    gameType = DrawGameTypeMapper.toMainDrawGameType(it.id.first()),
                    useStartDate = coupon.useStartDate,
                    useEndDate = it.useEndDate,
                    amount = DiscountAmountExtractor.extractEurAmount(it.discounts),
                    useState = resolveValidityState(remote = coupon, now = now),
                )
            }
    }

    /**
     * Only the first coupon is tried; if it is filtered out, the result is null even when later
     * coupons would qualify.
     */
    fun toFirstCouponSummary(coupons: List<CouponRemote>): CouponSummary? =
        coupons.firstOrNull()?.let { toCouponSummary(it) }
}
