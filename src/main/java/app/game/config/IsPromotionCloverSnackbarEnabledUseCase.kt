package app.game.config

import app.betting.model.FeatureFlag2
import app.catalog.RemoteConfig

/**
 * Whether the clover win snackbar of the promotions is shown (remote flag).
 */
class IsPromotionCloverSnackbarEnabledUseCase(
    private val featureFlippingRepository: RemoteConfig,
) {
    operator fun invoke(): Boolean =
        featureFlippingRepository.isEnabled(FeatureFlag2.GlobalFlag.GlobalPromotionCloverSnackbar)
}
