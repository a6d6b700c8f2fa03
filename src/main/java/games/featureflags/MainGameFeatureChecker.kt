/*
 * Maps a GameType to its BetRecapRevisionSpeedy flag and returns the constructor-supplied
 * RemoteConfig's answer for that flag.
 */
package games.featureflags

import app.betting.model.FeatureFlag2 as FeatureFlag
import app.betting.model.GameType
import app.catalog.RemoteConfig

/**
 * Checks whether BetRecapRevisionSpeedy feature is enabled.
 */
class MainGameFeatureChecker(private val featureFlippingRepository: RemoteConfig) {
    /**
     * EURODREAMS has no Speedy flag here, so it falls into the else branch with every unlisted
     * type and returns false.
     */
    fun isEnabled(gameType: GameType): Boolean =
        when (gameType) {
            // Each Loto variant queries its own flag.
            GameType.LOTO -> featureFlippingRepository.isEnabled(FeatureFlag.LotoFlag.LotoBetRecapRevisionSpeedy)
            GameType.SUPER_LOTO -> featureFlippingRepository.isEnabled(FeatureFlag.SuperLotoFlag.SuperLotoBetRecapRevisionSpeedy)
            GameType.GRAND_LOTO -> featureFlippingRepository.isEnabled(FeatureFlag.GrandLotoFlag.GrandLotoBetRecapRevisionSpeedy)
            GameType.EUROMILLIONS -> featureFlippingRepository.isEnabled(FeatureFlag.EuromillionsFlag.EuromillionsBetRecapRevisionSpeedy)
            else -> false
        }
}
