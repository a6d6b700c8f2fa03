/*
 * Tells whether the grid checker feature is on for a draw game by mapping that game to its
 * remote-config flag; some games share one flag.
 */
package app.betinfo

import app.betting.model.FeatureFlag2
import app.catalog.RemoteConfig
import fr.taltanix.domain.draw.common.model.MainDrawGameType

class IsDrawGameFeatureEnabledUseCase(private val repository: RemoteConfig) {
    fun isDrawGameFeatureEnabled(gameType: MainDrawGameType) =
        when (gameType) {
            MainDrawGameType.EURODREAMS -> repository.isEnabled(FeatureFlag2.EurodreamsFlag.EurodreamsGridchecker)
            // All three Loto variants read the same Loto flag, so they turn on or off together.
            MainDrawGameType.LOTO, MainDrawGameType.SUPER_LOTO, MainDrawGameType.GRAND_LOTO ->
                repository.isEnabled(FeatureFlag2.LotoFlag.LotoGridchecker)
            MainDrawGameType.EUROMILLIONS -> repository.isEnabled(FeatureFlag2.EuromillionsFlag.EuromillionsGridchecker)
            MainDrawGameType.KENO_2025, MainDrawGameType.KENO -> repository.isEnabled(FeatureFlag2.KenoFlag.KenoGridchecker)
            // Crescendo and Amigo have no grid checker flag and always report false.
            MainDrawGameType.CRESCENDO, MainDrawGameType.AMIGO -> false
        }
}
