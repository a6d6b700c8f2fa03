/*
 * Builds a Bav summary from a remote coupon, or returns null when its promotion detail is missing,
 * its id is empty, or the coupon was deleted before now. One current instant, read per call,
 * serves both that check and the validity state.
 */
package app.coupon.mapper

import domain.Bav
import app.util.GetCurrentDateUseCase
import drawgame.coupon.extractEurAmount
import drawgame.coupon.toMainDrawGameType
import fr.taltanix.tech.api.coupon.model.remote.CouponRemote
import voucher.TicketStatus
import voucher.TransactionState
import java.time.OffsetDateTime

/**
 * Mapper to display as [Bav] object.
 *
 * @param getCurrentDateUseCase which return current date.
 *
 */
class CouponSummaryMapper(
    private val getCurrentDateUseCase: GetCurrentDateUseCase,
) {

    /**
     * A start date still in the future wins over a past end date; a missing end date never counts
     * as expired.
     */
    private fun resolveValidityState(
        remote: CouponRemote,
        now: OffsetDateTime,
    ): TransactionState =
        when {
            remote.useStartDate.isAfter(now) -> TransactionState.INCOMING
            remote.promotionDetail?.useEndDate?.isBefore(now) == true -> TransactionState.EXPIRED
            else -> TransactionState.IN_PROGRESS
        }

    fun toCouponSummary(coupon: CouponRemote): Bav? {
        val now = getCurrentDateUseCase.execute()
        return coupon.promotionDetail
            ?.takeIf { it.id.isNotEmpty() }
            ?.takeUnless { coupon.status == TicketStatus.DELETED && coupon.deletedAt?.isBefore(now) == true }
            ?.let {
                Bav(
                    externalId = coupon.no,
                    gameType = it.id.first().toMainDrawGameType(),
                    startDate = coupon.useStartDate,
                    endDate = it.useEndDate,
                    amount = it.discounts.extractEurAmount(),
                    transactionState = resolveValidityState(remote = coupon, now = now),
                )
            }
    }

    /**
     * An empty list, or a first coupon that maps to null, gives null; later coupons are never
     * tried.
     */
    fun toFirstCouponSummary(coupons: List<CouponRemote>): Bav? =
        coupons.firstOrNull()?.let { toCouponSummary(it) }
}
