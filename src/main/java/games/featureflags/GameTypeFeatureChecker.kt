/*
 * Resolves the BetRecapRevisionJalvaRel flag matching a GameType and reports what the
 * constructor-supplied RemoteConfig returns for it.
 */
package games.featureflags

import app.betting.model.FeatureFlag2 as FeatureFlag
import app.betting.model.GameType
import app.catalog.RemoteConfig

/**
 * Checks whether BetRecapRevisionJalvaRel feature is enabled.
 */
class GameTypeFeatureChecker(private val featureFlippingRepository: RemoteConfig) {
    /**
     * Only three game types have this flag; SUPER_LOTO, GRAND_LOTO and all others return false
     * unqueried.
     */
    fun isEnabled(gameType: GameType): Boolean =
        when (gameType) {
            GameType.LOTO -> featureFlippingRepository.isEnabled(FeatureFlag.LotoFlag.LotoBetRecapRevisionJalvaRel)
            GameType.EURODREAMS -> featureFlippingRepository.isEnabled(FeatureFlag.EurodreamsFlag.EurodreamsBetRecapRevisionJalvaRel)
            GameType.EUROMILLIONS -> featureFlippingRepository.isEnabled(FeatureFlag.EuromillionsFlag.EuromillionsBetRecapRevisionJalvaRel)
            else -> false
        }
}
