package app.game.config

import app.betting.model.FeatureFlag2
import app.catalog.RemoteConfig

/**
 * Whether a promotion can be shown on the home page (remote flag).
 */
class IsHomePromotionEnabledUseCase(
    private val featureFlippingRepository: RemoteConfig,
) {
    fun isEnabled(): Boolean =
        featureFlippingRepository.isEnabled(FeatureFlag2.GlobalFlag.GlobalHomePromotion)
}
