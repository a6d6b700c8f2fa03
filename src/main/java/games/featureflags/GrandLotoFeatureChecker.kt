/*
 * Picks the NewBetRecapAddFlash flag for a GameType and returns the constructor-supplied
 * RemoteConfig's verdict on it.
 */
package games.featureflags

import app.betting.model.FeatureFlag2 as FeatureFlag
import app.betting.model.GameType
import app.catalog.RemoteConfig

/**
 * Checks whether NewBetRecapAddFlash feature is enabled.
 */
class GrandLotoFeatureChecker(private val featureFlippingRepository: RemoteConfig) {
    /**
     * Any other game type, KENO included, returns false.
     */
    fun isEnabled(gameType: GameType): Boolean =
        when (gameType) {
            // All three Loto variants query the shared LotoNewBetRecapAddFlash flag, not
            // per-variant flags.
            GameType.LOTO, GameType.SUPER_LOTO, GameType.GRAND_LOTO ->
                featureFlippingRepository.isEnabled(FeatureFlag.LotoFlag.LotoNewBetRecapAddFlash)
            GameType.EURODREAMS -> featureFlippingRepository.isEnabled(FeatureFlag.EurodreamsFlag.EurodreamsNewBetRecapAddFlash)
            GameType.EUROMILLIONS -> featureFlippingRepository.isEnabled(FeatureFlag.EuromillionsFlag.EuromillionsNewBetRecapAddFlash)
            else -> false
        }
}
