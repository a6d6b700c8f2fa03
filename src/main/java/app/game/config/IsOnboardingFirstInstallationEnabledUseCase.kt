package app.game.config

import app.betting.model.FeatureFlag2
import app.catalog.RemoteConfig

/**
 * Whether the onboarding is shown after the app's first installation (remote flag).
 */
class IsOnboardingFirstInstallationEnabledUseCase(
    private val featureFlippingRepository: RemoteConfig,
) {
    fun isEnabled(): Boolean =
        featureFlippingRepository.isEnabled(FeatureFlag2.GlobalFlag.GlobalOnboardingFirstInstallation)
}
