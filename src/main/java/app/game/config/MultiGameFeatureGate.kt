package app.game.config

import app.betting.model.FeatureFlag2
import app.betting.model.GameType
import app.catalog.RemoteConfig

/**
 * Whether the estimated winnings are asked for the draws of a bet history (remote flag). The Loto
 * family, EuroMillions, EuroDreams and Keno each have such a flag; other games never ask.
 */
class MultiGameFeatureGate(
    private val featureFlippingRepository: RemoteConfig,
) {
    fun isEnabledForGameType(gameId: GameType): Boolean = when (gameId) {
        GameType.LOTO, GameType.SUPER_LOTO, GameType.GRAND_LOTO ->
            featureFlippingRepository.isEnabled(FeatureFlag2.LotoFlag.LotoValleTroHistory)
        GameType.EUROMILLIONS, GameType.MY_MILLION ->
            featureFlippingRepository.isEnabled(FeatureFlag2.EuromillionsFlag.EuromillionsValleTroHistory)
        GameType.EURODREAMS ->
            featureFlippingRepository.isEnabled(FeatureFlag2.EurodreamsFlag.EurodreamsValleTroHistory)
        GameType.KENO ->
            featureFlippingRepository.isEnabled(FeatureFlag2.KenoFlag.KenoValleTroHistory)
        GameType.AMIGO, GameType.CRESCENDO, GameType.ILLIKO, GameType.BINGO -> false
    }
}
