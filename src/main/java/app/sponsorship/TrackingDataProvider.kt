package app.sponsorship

import analytics2.AnalyticsFacade

/**
 * Service responsible for retrieving analytics tracking data for the Sponsorship page.
 *
 * @property trackingManager Manager for analytics tracking
 */
class TrackingDataProvider(
    private val trackingManager: AnalyticsFacade,
) {
    /**
     * Retrieves current analytics tracking data as key-value pairs.
     *
     * @return Map of tracking data
     */
    fun getTrackingData(): Map<String, String> {
        // Nothing is cached here; each call asks the facade again.
        return trackingManager.getFeatureValues()
    }
}
