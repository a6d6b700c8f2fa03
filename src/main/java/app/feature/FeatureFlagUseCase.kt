/*
 * Reports whether GlobalBetWelriLia is on through a single RemoteConfig lookup, with no other
 * condition.
 */
package app.feature

import app.betting.model.FeatureFlag2
import app.catalog.RemoteConfig

class FeatureFlagUseCase(
    private val featureFlippingRepository: RemoteConfig,
) {
    fun isEnabled(): Boolean {
        return featureFlippingRepository.isEnabled(FeatureFlag2.GlobalFlag.GlobalBetWelriLia)
    }
}
