/*
 * Eurodreams result is on only when the Eurodreams game is enabled and the EurodreamsResult flag
 * is set. The flag is not queried while the game is off.
 */
package feature.flags

import app.betting.model.FeatureFlag2
import app.betting.model.GameType
import app.catalog.RemoteConfig
import app.feature.IsGameEnabledUseCase

class EurodreamsFeature(
    private val featureFlippingRepository: RemoteConfig,
    private val isGameEnabledUseCase: IsGameEnabledUseCase
) {

    fun isEnabled(): Boolean {
        return isGameEnabledUseCase.isGameEnabled(GameType.EURODREAMS)
                && featureFlippingRepository.isEnabled(FeatureFlag2.EurodreamsFlag.EurodreamsResult)
    }
}
