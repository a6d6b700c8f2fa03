/*
 * Reports whether remote config enables the GlobalAppReview flag, called like a function.
 */
package app.betinfo

import app.betting.model.FeatureFlag2
import app.catalog.RemoteConfig

class IsBetFlagOneEnabledUseCase(private val repository: RemoteConfig) {
    operator fun invoke() = repository.isEnabled(FeatureFlag2.GlobalFlag.GlobalAppReview)
}
