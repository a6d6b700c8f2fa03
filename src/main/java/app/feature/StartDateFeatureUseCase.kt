package app.feature

import app.betting.model.FeatureFlag2 as FeatureFlag
import app.catalog.FeatureSettings
import app.util.GetCurrentDateUseCase

/**
 * Feature flag use case that checks if a feature is enabled and whether the current date has
 * reached or passed a specified start date.
 */
class StartDateFeatureUseCase(
    private val featureFlaggingRepository: FeatureSettings,
    private val currentDateUseCase: GetCurrentDateUseCase,
) {
    /**
     * Checks if the feature is enabled, if a start date is set (non-zero) and if the current date
     * has reached or passed it.
     */
    fun isStartDateReached(): Boolean {
        // featureLimit is compared with epoch milliseconds; zero means no start date and yields
        // false. E.g. limit 1000 and now 999 gives false.
        return (featureFlaggingRepository.isFeatureEnabled(FeatureFlag.KenoFlag.Keno2025Flag)) &&
            featureFlaggingRepository.featureLimit(FeatureFlag.KenoFlag.Keno2025Flag).let { startTime ->
                currentDateUseCase
                    .execute()
                    .toInstant()
                    .toEpochMilli()
                    .let { currentTime -> startTime != 0L && currentTime >= startTime }
            }
    }
}
