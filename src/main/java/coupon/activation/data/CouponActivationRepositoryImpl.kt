/*
 * Redeems a promotion code by forwarding the code id and promotion id, in that order, to
 * activateMyCoupon and returning its Result2, whose failure type is CouponError.
 */
package coupon.activation.data

import bet.detail.model.Result2
import coupon.error.CouponError
import mycoupon.activation.MyCouponActivationRemoteDataSource
import promotion.PromotionCodeService

internal class CouponActivationRepositoryImpl(
    private val myCouponActivationRemoteDataSource: MyCouponActivationRemoteDataSource,
) : PromotionCodeService {

    override suspend fun redeemPromotionCode(
        codeId: String,
        promotionId: String
    ): Result2<Unit, CouponError> {
        return myCouponActivationRemoteDataSource.activateMyCoupon(codeId, promotionId)
    }
}
