package app.usecases

import app.betting.model.FeatureFlag2
import app.catalog.RemoteConfig

class FeatureFlagUseCase(
    private val featureFlippingRepository: RemoteConfig,
) {

    /**
     * This checks only the GlobalWelriLiaCrossSell flag and queries it on every call.
     */
    fun isEnabled(): Boolean {
        return featureFlippingRepository.isEnabled(FeatureFlag2.GlobalFlag.GlobalWelriLiaCrossSell)
    }
}
