/*
 * Suspending contract to redeem a promotion code, returning Unit on success or a CouponError.
 */
package promotion

import bet.detail.model.Result2
import coupon.error.CouponError

interface PromotionCodeService {
    suspend fun redeemPromotionCode(
        codeId: String,
        promotionId: String,
    ): Result2<Unit, CouponError>
}
