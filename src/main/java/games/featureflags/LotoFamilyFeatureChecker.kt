/*
 * Looks up the NewBetRecapGridReflash flag for a GameType and returns what the
 * constructor-supplied RemoteConfig reports.
 */
package games.featureflags

import app.betting.model.FeatureFlag2 as FeatureFlag
import app.betting.model.GameType
import app.catalog.RemoteConfig

/**
 * Checks whether NewBetRecapGridReflash feature is enabled.
 */
class LotoFamilyFeatureChecker(private val featureFlippingRepository: RemoteConfig) {
    /**
     * Types other than the Loto variants, EURODREAMS and EUROMILLIONS return false.
     */
    fun isEnabled(gameType: GameType): Boolean =
        when (gameType) {
            // SUPER_LOTO and GRAND_LOTO reuse LotoNewBetRecapGridReflash, so one flag governs all
            // three variants.
            GameType.LOTO, GameType.SUPER_LOTO, GameType.GRAND_LOTO ->
                featureFlippingRepository.isEnabled(FeatureFlag.LotoFlag.LotoNewBetRecapGridReflash)
            GameType.EURODREAMS -> featureFlippingRepository.isEnabled(FeatureFlag.EurodreamsFlag.EurodreamsNewBetRecapGridReflash)
            GameType.EUROMILLIONS -> featureFlippingRepository.isEnabled(FeatureFlag.EuromillionsFlag.EuromillionsNewBetRecapGridReflash)
            else -> false
        }
}
