package app.game.config

import app.betting.model.FeatureFlag2
import app.betting.model.GameType
import app.catalog.RemoteConfig

/**
 * Whether the jackpot animation of the bet header is on for a game (remote flag). Only the Loto
 * family and EuroMillions have such a flag; other games are never animated.
 */
class LotoFeatureGate(
    private val featureFlippingRepository: RemoteConfig,
) {
    fun isEnabledForGameType(gameType: GameType): Boolean = when (gameType) {
        GameType.LOTO, GameType.SUPER_LOTO, GameType.GRAND_LOTO ->
            featureFlippingRepository.isEnabled(FeatureFlag2.LotoFlag.LotoJackpotAnimation)
        GameType.EUROMILLIONS, GameType.MY_MILLION ->
            featureFlippingRepository.isEnabled(FeatureFlag2.EuromillionsFlag.EuromillionsJackpotAnimation)
        GameType.EURODREAMS, GameType.KENO, GameType.AMIGO, GameType.CRESCENDO, GameType.ILLIKO, GameType.BINGO -> false
    }
}
