// Stand-in for the Lanmetix SDK's client (not served): lets the app's calls run; sends nothing.
package com.lanmetix

import ik.b_2
import tk.j_2
import java.util.concurrent.TimeoutException

/**
 * Feature-flag client of one visitor. The stand-in loads no configuration: it knows no feature,
 * and keeps the custom data in memory until [flush].
 */
class LanmetixClient internal constructor(
    val siteCode: String,
    val visitorCode: String,
) {
    private val pendingData = mutableListOf<b_2>()

    @Volatile
    var hasConsent: Boolean = false
        private set

    /** Sets whether the visitor consented to tracking. */
    fun c(consent: Boolean) {
        hasConsent = consent
    }

    /** Adds custom data to send with the next [flush]. */
    fun d(data: b_2) {
        synchronized(pendingData) { pendingData.add(data) }
    }

    /** Sends the pending data; the stand-in drops it. */
    fun flush() {
        synchronized(pendingData) { pendingData.clear() }
    }

    /** Runs [callback] once the client is ready: at once, as there is no configuration to load. */
    fun h(callback: (j_2<Boolean, TimeoutException>) -> Unit) {
        callback(j_2(true, null))
    }

    /** Goal conversion; dropped by the stand-in. */
    fun g(goalId: Int) {}

    /** Goal conversion with its revenue; dropped by the stand-in. */
    fun i(goalId: Int, revenue: Float) {}

    /** Keys of the features of the configuration. */
    fun getFeatureList(): List<String> = emptyList()

    /** The variations given to the visitor, by feature key. */
    fun getActiveFeatures(): Map<String, sk.b_2> = emptyMap()

    /** The variation key of a feature; throws FeatureNotFound for a feature the configuration lacks. */
    @Throws(LanmetixException.FeatureNotFound::class)
    fun getFeatureVariationKey(featureKey: String): String {
        if (featureKey !in getFeatureList()) throw LanmetixException.FeatureNotFound("Feature not found: $featureKey")
        return getActiveFeatures()[featureKey]?.name
            ?: throw LanmetixException.FeatureNotFound("No variation for: $featureKey")
    }
}
