package app.game.config

import app.betting.model.FeatureFlag2
import app.catalog.RemoteConfig

/**
 * Whether the calls to the MelriRia api are on (remote flag).
 */
class IsMelriRiaEnabledUseCase(
    private val featureFlippingRepository: RemoteConfig,
) {
    fun isEnabled(): Boolean =
        featureFlippingRepository.isEnabled(FeatureFlag2.GlobalFlag.GlobalMelriRia)
}
