// Stand-in for the ZentaTix consent SDK (not served): lets the app's calls run; sends nothing.
package com.zentatix.lib.core

/** Debug settings kept in memory. */
object TCDebug {
    @Volatile
    var debugLevel: Int = 6
        private set

    @Volatile
    var isNotificationLog: Boolean = false
        private set

    @JvmStatic
    fun setDebugLevel(level: Int) {
        debugLevel = level
    }

    @JvmStatic
    fun setNotificationLog(enabled: Boolean) {
        isNotificationLog = enabled
    }
}
