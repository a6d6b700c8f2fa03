/*
 * Selects the per-game BetRecapRevisionQuickFlash flag for a GameType and returns the
 * constructor-supplied RemoteConfig's answer for it.
 */
package games.featureflags

import app.betting.model.FeatureFlag2 as FeatureFlag
import app.betting.model.GameType
import app.catalog.RemoteConfig

/**
 * Checks whether BetRecapRevisionQuickFlash feature is enabled.
 */
class GameFeatureChecker(private val featureFlippingRepository: RemoteConfig) {
    /**
     * Only LOTO, SUPER_LOTO, GRAND_LOTO, EURODREAMS and EUROMILLIONS reach the repository; every
     * other game type yields false.
     */
    fun isEnabled(gameType: GameType): Boolean =
        when (gameType) {
            // Each Loto variant has its own flag object, so LOTO's flag is checked separately from
            // SUPER_LOTO's and GRAND_LOTO's.
            GameType.LOTO -> featureFlippingRepository.isEnabled(FeatureFlag.LotoFlag.LotoBetRecapRevisionQuickFlash)
            GameType.SUPER_LOTO -> featureFlippingRepository.isEnabled(FeatureFlag.SuperLotoFlag.SuperLotoBetRecapRevisionQuickFlash)
            GameType.GRAND_LOTO -> featureFlippingRepository.isEnabled(FeatureFlag.GrandLotoFlag.GrandLotoBetRecapRevisionQuickFlash)
            GameType.EURODREAMS -> featureFlippingRepository.isEnabled(FeatureFlag.EurodreamsFlag.EurodreamsBetRecapRevisionQuickFlash)
            GameType.EUROMILLIONS -> featureFlippingRepository.isEnabled(FeatureFlag.EuromillionsFlag.EuromillionsBetRecapRevisionQuickFlash)
            else -> false
        }
}
