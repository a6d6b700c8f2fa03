package app.game.config

import app.betting.model.FeatureFlag2
import app.catalog.RemoteConfig

/**
 * Whether the PEGA personalization may override the home banners (remote flag).
 */
class IsPegaPersonalizationEnabledUseCase(
    private val featureFlippingRepository: RemoteConfig,
) {
    operator fun invoke(): Boolean =
        featureFlippingRepository.isEnabled(FeatureFlag2.GlobalFlag.GlobalPEGAPersonalization)
}
