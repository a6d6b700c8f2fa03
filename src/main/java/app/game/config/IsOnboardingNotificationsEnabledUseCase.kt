package app.game.config

import app.betting.model.FeatureFlag2
import app.catalog.RemoteConfig

/**
 * Whether the install onboarding shows the page asking to accept notifications (remote flag).
 */
class IsOnboardingNotificationsEnabledUseCase(
    private val featureFlippingRepository: RemoteConfig,
) {
    fun isEnabled(): Boolean =
        featureFlippingRepository.isEnabled(FeatureFlag2.GlobalFlag.GlobalOnboardingNotifications)
}
