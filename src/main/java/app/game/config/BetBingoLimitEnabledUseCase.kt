package app.game.config

import app.betting.model.FeatureFlag2
import app.catalog.RemoteConfig

/**
 * Whether players may lower their Bingo bet limit (remote flag).
 */
class BetBingoLimitEnabledUseCase(
    private val featureFlippingRepository: RemoteConfig,
) {
    operator fun invoke(): Boolean =
        featureFlippingRepository.isEnabled(FeatureFlag2.GlobalFlag.GlobalBetBingoLimit)
}
