/*
 * Reads one global flag from the constructor-supplied RemoteConfig; unlike the per-game checkers,
 * it takes no GameType.
 */
package games.featureflags

import app.betting.model.FeatureFlag2 as FeatureFlag
import app.catalog.RemoteConfig

/**
 * Checks whether GlobalDraroLixCalroRix feature is enabled.
 */
class SingleFeatureChecker(private val featureFlippingRepository: RemoteConfig) {
    fun isEnabled(): Boolean =
        featureFlippingRepository.isEnabled(FeatureFlag.GlobalFlag.GlobalDraroLixCalroRix)
}
