package featureflag

import app.betting.model.FeatureFlag2
import app.catalog.RemoteConfig

/**
 * Whether the results page loads its dynamic content (the slices above the results), a remote flag.
 */
class IsResultsDynamicContentEnabledUseCase(
    private val featureFlippingRepository: RemoteConfig,
) {
    operator fun invoke(): Boolean =
        featureFlippingRepository.isEnabled(FeatureFlag2.GlobalFlag.GlobalResultsDynamicContent)
}
