/*
 * Reports whether remote config enables the GlobalBAV flag, checked again on each call.
 */
package app.betinfo

import app.betting.model.FeatureFlag2
import app.catalog.RemoteConfig

class IsBetFlagTwoEnabledUseCase(private val repository: RemoteConfig) {
    fun isBetFlagTwoEnabled() = repository.isEnabled(FeatureFlag2.GlobalFlag.GlobalBAV)
}
