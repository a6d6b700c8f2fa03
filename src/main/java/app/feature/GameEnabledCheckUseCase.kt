/*
 * Decides whether a game type is enabled: the global check from IsGameEnabledUseCase must pass,
 * and then the game's own OnlinePdj flag must be on. Flags come from RemoteConfig, except
 * CRESCENDO, whose flag is read from FeatureSettings; unlisted types such as AMIGO give false.
 */
package app.feature

import app.betting.model.FeatureFlag2 as FeatureFlag
import app.betting.model.FeatureFlag2
import app.betting.model.GameType
import app.catalog.FeatureSettings
import app.catalog.RemoteConfig

class GameEnabledCheckUseCase(
    private val featureFlippingRepository: RemoteConfig,
    private val featureFlaggingRepository: FeatureSettings,
    private val isGameEnabledUseCase: IsGameEnabledUseCase,
) {
    fun isGameEnabled(gameType: GameType): Boolean {
        return when (gameType) {
            // Because && short-circuits, the OnlinePdj flag is only queried when the global check
            // passes.
            GameType.LOTO ->
                (isGameEnabledUseCase.isGameEnabled(gameType) &&
                    featureFlippingRepository.isEnabled(FeatureFlag2.LotoFlag.LotoOnlinePdj))
            GameType.SUPER_LOTO ->
                (isGameEnabledUseCase.isGameEnabled(gameType) &&
                    featureFlippingRepository.isEnabled(FeatureFlag2.SuperLotoFlag.SuperLotoOnlinePdj))
            GameType.GRAND_LOTO ->
                (isGameEnabledUseCase.isGameEnabled(gameType) &&
                    featureFlippingRepository.isEnabled(FeatureFlag2.GrandLotoFlag.GrandLotoOnlinePdj))
            GameType.EURODREAMS ->
                (isGameEnabledUseCase.isGameEnabled(gameType) &&
                    featureFlippingRepository.isEnabled(FeatureFlag2.EurodreamsFlag.EurodreamsOnlinePdj))
            GameType.EUROMILLIONS ->
                (isGameEnabledUseCase.isGameEnabled(gameType) &&
                    featureFlippingRepository.isEnabled(FeatureFlag2.EuromillionsFlag.EuromillionsOnlinePdj))
            GameType.KENO ->
                (isGameEnabledUseCase.isGameEnabled(gameType) &&
                    featureFlippingRepository.isEnabled(FeatureFlag2.KenoFlag.KenoOnlinePdj))
            // FeatureFlag is an import alias of FeatureFlag2, so this is the same flag family,
            // only queried through FeatureSettings instead of RemoteConfig.
            GameType.CRESCENDO ->
                (isGameEnabledUseCase.isGameEnabled(gameType) &&
                    featureFlaggingRepository.isFeatureEnabled(FeatureFlag.CrescendoFlag.OnlinePdjFlag))
            else -> false
        }
    }
}
