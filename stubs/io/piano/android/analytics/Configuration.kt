// Stand-in for the Piano analytics SDK (not served): lets the app's calls run; sends nothing.
package io.piano.android.analytics

import io.piano.android.analytics.model.VisitorIDType

/** Settings handed to [PianoAnalytics.init]; kept as given. */
class Configuration private constructor(
    val collectDomain: String,
    val site: Int,
    val visitorIDType: VisitorIDType,
    val sessionBackgroundDuration: Int,
    val sendEventWhenOptOut: Boolean,
) {
    class Builder(
        private val collectDomain: String,
        private val site: Int,
        private val visitorIDType: VisitorIDType = VisitorIDType.GOOGLE_ADVERTISING_ID,
        private val sessionBackgroundDuration: Int = 30,
        private val sendEventWhenOptOut: Boolean = true,
    ) {
        fun build(): Configuration = Configuration(
            collectDomain,
            site,
            visitorIDType,
            sessionBackgroundDuration,
            sendEventWhenOptOut,
        )
    }
}
