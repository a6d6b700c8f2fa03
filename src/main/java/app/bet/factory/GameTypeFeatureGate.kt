/*
 * Decides per game type whether its bet-recap revision upsell flag is on in remote config. Each of
 * the five listed games maps to its own flag, and every other type is off.
 */
package app.bet.factory

import app.betting.model.FeatureFlag2
import app.betting.model.GameType
import app.catalog.RemoteConfig

class GameTypeFeatureGate(private val featureFlippingRepository: RemoteConfig) {

    /**
     * Calls isEnabled on each check; this class caches nothing.
     */
    fun isGameTypeEnabled(gameType: GameType): Boolean {
        return when (gameType) {
            GameType.LOTO -> featureFlippingRepository.isEnabled(FeatureFlag2.LotoFlag.LotoBetRecapRevisionUpsellFlash)
            GameType.SUPER_LOTO -> featureFlippingRepository.isEnabled(FeatureFlag2.SuperLotoFlag.SuperLotoBetRecapRevisionUpsellFlash)
            GameType.GRAND_LOTO -> featureFlippingRepository.isEnabled(FeatureFlag2.GrandLotoFlag.GrandLotoBetRecapRevisionUpsellFlash)
            GameType.EURODREAMS -> featureFlippingRepository.isEnabled(FeatureFlag2.EurodreamsFlag.EurodreamsBetRecapRevisionUpsellFlash)
            GameType.EUROMILLIONS -> featureFlippingRepository.isEnabled(FeatureFlag2.EuromillionsFlag.EuromillionsBetRecapRevisionUpsellFlash)
            else -> false
        }
    }
}
