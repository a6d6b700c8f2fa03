package analytics2

import privacy.PrivacyStore

/**
 * Entry points taking the gps id and a PrivacyStore.
 */
interface AnalyticsConfig {
    fun setGpsId(gpsID: String?)

    fun setPrivacyDataSource(privacyDataSource: PrivacyStore)
}
