/*
 * Maps a GameType to its BetRecapRevisionClassic flag and returns what the RemoteConfig given to
 * the constructor reports for that flag.
 */
package games.featureflags

import app.betting.model.FeatureFlag2 as FeatureFlag
import app.betting.model.GameType
import app.catalog.RemoteConfig

/**
 * Checks whether BetRecapRevisionClassic feature is enabled.
 */
class ExtendedGameFeatureChecker(private val featureFlippingRepository: RemoteConfig) {
    /**
     * Five game types each query their own flag; any other GameType returns false without
     * consulting the repository.
     */
    fun isEnabled(gameType: GameType): Boolean =
        when (gameType) {
            // LOTO, SUPER_LOTO and GRAND_LOTO are checked through separate flag objects, not one
            // shared LotoFlag entry.
            GameType.LOTO -> featureFlippingRepository.isEnabled(FeatureFlag.LotoFlag.LotoBetRecapRevisionClassic)
            GameType.SUPER_LOTO -> featureFlippingRepository.isEnabled(FeatureFlag.SuperLotoFlag.SuperLotoBetRecapRevisionClassic)
            GameType.GRAND_LOTO -> featureFlippingRepository.isEnabled(FeatureFlag.GrandLotoFlag.GrandLotoBetRecapRevisionClassic)
            GameType.EURODREAMS -> featureFlippingRepository.isEnabled(FeatureFlag.EurodreamsFlag.EurodreamsBetRecapRevisionClassic)
            GameType.EUROMILLIONS -> featureFlippingRepository.isEnabled(FeatureFlag.EuromillionsFlag.EuromillionsBetRecapRevisionClassic)
            else -> false
        }
}
