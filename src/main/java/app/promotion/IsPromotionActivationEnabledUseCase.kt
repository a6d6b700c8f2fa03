package app.promotion

import app.betting.model.FeatureFlag2
import app.catalog.RemoteConfig

/**
 * Whether a promotion may be activated from its bottom sheet (remote flag).
 */
class IsPromotionActivationEnabledUseCase(
    private val featureFlippingRepository: RemoteConfig,
) {
    operator fun invoke(): Boolean =
        featureFlippingRepository.isEnabled(FeatureFlag2.GlobalFlag.GlobalPromotionActivation)

    fun execute(): Boolean = invoke()
}
