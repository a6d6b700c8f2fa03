/*
 * Decides whether a game type is enabled by requiring both the global check from
 * IsGameEnabledUseCase and a RetailPdj flag from RemoteConfig; CRESCENDO and other unlisted types
 * give false.
 */
package app.feature

import app.betting.model.FeatureFlag2
import app.betting.model.GameType
import app.catalog.RemoteConfig

class GameFeatureUseCase(
    private val featureFlippingRepository: RemoteConfig,
    private val isGameEnabledUseCase: IsGameEnabledUseCase,
) {
    fun isGameEnabled(gameType: GameType) =
        when (gameType) {
            // The three Loto types share LotoRetailPdj, whereas GameEnabledCheckUseCase gives each
            // of them its own OnlinePdj flag.
            GameType.LOTO,
            GameType.SUPER_LOTO,
            GameType.GRAND_LOTO ->
                (isGameEnabledUseCase.isGameEnabled(gameType) &&
                    featureFlippingRepository.isEnabled(FeatureFlag2.LotoFlag.LotoRetailPdj))
            GameType.EURODREAMS ->
                (isGameEnabledUseCase.isGameEnabled(gameType) &&
                    featureFlippingRepository.isEnabled(FeatureFlag2.EurodreamsFlag.EurodreamsRetailPdj))
            GameType.EUROMILLIONS ->
                (isGameEnabledUseCase.isGameEnabled(gameType) &&
                    featureFlippingRepository.isEnabled(FeatureFlag2.EuromillionsFlag.EuromillionsRetailPdj))
            GameType.KENO ->
                (isGameEnabledUseCase.isGameEnabled(gameType) &&
                    featureFlippingRepository.isEnabled(FeatureFlag2.KenoFlag.KenoRetailPdj))
            // AMIGO is accepted here, while GameEnabledCheckUseCase returns false for it.
            GameType.AMIGO ->
                (isGameEnabledUseCase.isGameEnabled(gameType) &&
                    featureFlippingRepository.isEnabled(FeatureFlag2.AmigoFlag.AmigoRetailPdj))
            else -> false
        }
}
