package app.game.config

import app.betting.model.FeatureFlag2
import app.catalog.RemoteConfig

/**
 * Whether the risky games are masked for the players whose habits call for it (remote flag).
 */
class IsRiskyGamesEnabledUseCase(
    private val featureFlippingRepository: RemoteConfig,
) {
    fun isEnabled(): Boolean =
        featureFlippingRepository.isEnabled(FeatureFlag2.GlobalFlag.GlobalRiskyGames)

    fun execute(): Boolean = isEnabled()
}
