package analytics2

import privacy.PrivacyStore

/**
 * Entry points taking the gps id and a PrivacyStore.
 */
interface AnalyticsConfig {
    fun setGpsId(gpsID: String?)

    fun setPrivacyDataSource(privacyDataSource: PrivacyStore)

    companion object {
        /** String resource holding the prefix of the analytics collect host. */
        val logSecure: Int = R.string.piano_log_secure
    }
}
