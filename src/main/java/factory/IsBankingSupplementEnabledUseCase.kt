package factory

import app.betting.model.FeatureFlag2
import app.catalog.RemoteConfig

/**
 * Whether the banking supplement can be shown on the card screen (remote flag).
 */
class IsBankingSupplementEnabledUseCase(
    private val featureFlippingRepository: RemoteConfig,
) {
    fun isEnabled(): Boolean =
        featureFlippingRepository.isEnabled(FeatureFlag2.GlobalFlag.GlobalBankingSupplement)
}
