/*
 * Decides whether statistics are shown for a game: the game itself must be enabled and its own
 * remote statistics flag must be on.
 */
package statistics

import app.betting.model.FeatureFlag2
import app.betting.model.GameType
import app.catalog.RemoteConfig
import app.feature.IsGameEnabledUseCase

class IsStatisticsForGameEnabledUseCase(
    private val featureFlippingRepository: RemoteConfig,
    private val isGameEnabledUseCase: IsGameEnabledUseCase,
) {

    operator fun invoke(gameType: GameType): Boolean {
        // Only Loto, EuroDreams and EuroMillions have a statistics flag, so any other game type
        // always gives false.
        val isRemoteFlagEnabled = when (gameType) {
            GameType.LOTO -> featureFlippingRepository.isEnabled(FeatureFlag2.LotoFlag.LotoStatistics)
            GameType.EURODREAMS -> featureFlippingRepository.isEnabled(FeatureFlag2.EurodreamsFlag.EurodreamsStatistics)
            GameType.EUROMILLIONS -> featureFlippingRepository.isEnabled(FeatureFlag2.EuromillionsFlag.EuromillionsStatistics)
            else -> false
        }
        return isGameEnabledUseCase.isGameEnabled(gameType) && isRemoteFlagEnabled
    }
}
