package usecase

import app.betting.model.FeatureFlag2
import app.catalog.RemoteConfig

/**
 * Whether the notification center can be reached (remote flag).
 */
class IsNotificationCenterEnabledUseCase(
    private val featureFlippingRepository: RemoteConfig,
) {
    fun isEnabled(): Boolean =
        featureFlippingRepository.isEnabled(FeatureFlag2.GlobalFlag.GlobalNotificationCenter)

    fun execute(): Boolean = isEnabled()
}
