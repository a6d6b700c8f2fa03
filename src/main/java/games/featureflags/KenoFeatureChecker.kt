/*
 * Chooses the NewBetRecapOption flag for a GameType and returns the constructor-supplied
 * RemoteConfig's result for it.
 */
package games.featureflags

import app.betting.model.FeatureFlag2 as FeatureFlag
import app.betting.model.GameType
import app.catalog.RemoteConfig

/**
 * Checks whether NewBetRecapOption feature is enabled.
 */
class KenoFeatureChecker(private val featureFlippingRepository: RemoteConfig) {
    /**
     * Only LOTO, EUROMILLIONS and KENO are covered; SUPER_LOTO, GRAND_LOTO, EURODREAMS and any
     * others return false without a repository call.
     */
    fun isEnabled(gameType: GameType): Boolean =
        when (gameType) {
            GameType.LOTO -> featureFlippingRepository.isEnabled(FeatureFlag.LotoFlag.LotoNewBetRecapOption)
            GameType.EUROMILLIONS -> featureFlippingRepository.isEnabled(FeatureFlag.EuromillionsFlag.EuromillionsNewBetRecapOption)
            GameType.KENO -> featureFlippingRepository.isEnabled(FeatureFlag.KenoFlag.KenoNewBetRecapOption)
            else -> false
        }
}
