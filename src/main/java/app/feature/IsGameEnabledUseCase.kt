/*
 * Answers the global switch for a game type, the first condition checked by both
 * GameEnabledCheckUseCase and GameFeatureUseCase. Each listed type maps to one GlobalFlag from
 * RemoteConfig, except CRESCENDO, which is read from FeatureSettings; unlisted types give false.
 */
package app.feature

import app.betting.model.FeatureFlag2 as FeatureFlag
import app.betting.model.FeatureFlag2
import app.betting.model.GameType
import app.catalog.FeatureSettings
import app.catalog.RemoteConfig

class IsGameEnabledUseCase(
    private val featureFlippingRepository: RemoteConfig,
    private val featureFlaggingRepository: FeatureSettings,
) {
    fun isGameEnabled(gameType: GameType) =
        when (gameType) {
            // LOTO, SUPER_LOTO and GRAND_LOTO share GlobalLoto, so this check cannot turn them off
            // separately.
            GameType.LOTO,
            GameType.SUPER_LOTO,
            GameType.GRAND_LOTO -> featureFlippingRepository.isEnabled(FeatureFlag2.GlobalFlag.GlobalLoto)
            GameType.EURODREAMS -> featureFlippingRepository.isEnabled(FeatureFlag2.GlobalFlag.GlobalEurodreams)
            GameType.EUROMILLIONS -> featureFlippingRepository.isEnabled(FeatureFlag2.GlobalFlag.GlobalEuml)
            GameType.KENO -> featureFlippingRepository.isEnabled(FeatureFlag2.GlobalFlag.GlobalKeno)
            GameType.AMIGO -> featureFlippingRepository.isEnabled(FeatureFlag2.GlobalFlag.GlobalAmigo)
            GameType.CRESCENDO ->
                featureFlaggingRepository.isFeatureEnabled(
                    FeatureFlag.GlobalFlag.CrescendoEnabledFlag,
                )
            else -> false
        }
}
