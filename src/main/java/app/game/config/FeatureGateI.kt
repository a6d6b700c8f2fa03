package app.game.config

import app.betting.model.FeatureFlag2
import app.catalog.RemoteConfig

/**
 * Whether signing in is on (remote flag); the bet checks stop before any account check when it
 * is off.
 */
class FeatureGateI(
    private val featureFlippingRepository: RemoteConfig,
) {
    fun isEnabled(): Boolean =
        featureFlippingRepository.isEnabled(FeatureFlag2.GlobalFlag.GlobalAuthentication)
}
