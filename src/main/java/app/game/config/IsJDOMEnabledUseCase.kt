package app.game.config

import app.betting.model.FeatureFlag2
import app.catalog.RemoteConfig

/**
 * Whether the upload of a proof of address is on (remote flag).
 */
class IsJDOMEnabledUseCase(
    private val featureFlippingRepository: RemoteConfig,
) {
    operator fun invoke(): Boolean =
        featureFlippingRepository.isEnabled(FeatureFlag2.GlobalFlag.GlobalJDOM)

    fun execute(): Boolean = invoke()
}
