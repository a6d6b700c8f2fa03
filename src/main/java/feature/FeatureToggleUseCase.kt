package feature

import app.betting.model.FeatureFlag2
import app.catalog.RemoteConfig

/**
 * Whether one remote feature flag is on; the flag is given when the use case is built.
 */
class FeatureToggleUseCase(
    private val featureFlippingRepository: RemoteConfig,
    private val feature: FeatureFlag2,
) {
    fun isEnabled(): Boolean = featureFlippingRepository.isEnabled(feature)
}
