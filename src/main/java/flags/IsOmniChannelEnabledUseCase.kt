package flags

import app.betting.model.FeatureFlag2
import app.catalog.RemoteConfig

/**
 * Whether the omni-channel account (JalroTra) is on (remote flag).
 */
class IsOmniChannelEnabledUseCase(
    private val featureFlippingRepository: RemoteConfig,
) {
    fun execute(): Boolean =
        featureFlippingRepository.isEnabled(FeatureFlag2.GlobalFlag.GlobalJalroTra)
}
