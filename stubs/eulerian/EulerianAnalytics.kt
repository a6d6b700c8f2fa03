// Stand-in for the Eulerian analytics SDK (not served): lets the app's calls run; sends nothing.
package eulerian

import android.content.Context

/** Entry point of the SDK: [init] once, then [getInstance] to track hits. */
class EulerianAnalytics private constructor(
    val host: String,
    val debug: Boolean,
) {

    /** A page, product page or order hit; dropped by the stand-in. */
    fun track(properties: PageProperties) {}

    companion object {
        @Volatile
        private var current: EulerianAnalytics? = null

        @JvmStatic
        fun init(context: Context, host: String, debug: Boolean) {
            current = EulerianAnalytics(host, debug)
        }

        /** Throws IllegalStateException until [init] has run. */
        @JvmStatic
        fun getInstance(): EulerianAnalytics = checkNotNull(current) { "EulerianAnalytics is not initialized" }
    }
}
