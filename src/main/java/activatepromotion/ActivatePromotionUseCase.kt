/*
 * Redeems a promotion code for a promotion through the promotion code service.
 */
package activatepromotion

import bet.detail.model.Result2
import coupon.error.CouponError
import promotion.PromotionCodeService

/**
 * Activates a promotion with its promotion code.
 */
class ActivatePromotionUseCase(
    private val promotionCodeService: PromotionCodeService,
) {
    /**
     * Passes both ids to the service and returns its result unchanged, so the service decides
     * success, pending or error.
     */
    suspend operator fun invoke(codeId: String, promotionId: String): Result2<Unit, CouponError> =
        promotionCodeService.redeemPromotionCode(codeId = codeId, promotionId = promotionId)
}
