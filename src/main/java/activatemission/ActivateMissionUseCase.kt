package activatemission

import bet.detail.model.Result2
import coupon.error.CouponError
import mission.MissionActivationRepository

/**
 * Activates a mission promotion. The activation call reports no coupon error, so a failure is an
 * error without payload.
 */
class ActivateMissionUseCase(
    private val missionActivationRepository: MissionActivationRepository,
) {
    suspend operator fun invoke(promotionId: String): Result2<Unit, CouponError> =
        when (missionActivationRepository.getVelmeRix(promotionId = promotionId)) {
            is Result2.Success -> Result2.Success(Unit)
            is Result2.Error -> Result2.Error()
            Result2.Pending -> Result2.Pending
        }
}
