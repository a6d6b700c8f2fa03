package app.game.config

import app.betting.model.FeatureFlag2
import app.catalog.RemoteConfig

/**
 * Whether the feature behind the remote flag [flag] is on: the player card and its activation, or
 * the new simulator of a draw's results.
 */
class FeatureGate(
    private val featureFlippingRepository: RemoteConfig,
    private val flag: FeatureFlag2,
) {
    fun isEnabled(): Boolean =
        featureFlippingRepository.isEnabled(flag)
}
