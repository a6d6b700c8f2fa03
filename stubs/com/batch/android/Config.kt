// Stand-in for the Batch push SDK (not served): lets the app's calls run; sends nothing.
package com.batch.android

/** Start-up settings handed to [Batch.setConfig]. */
class Config(val apiKey: String) {
    var loggerDelegate: LoggerDelegate? = null
        private set
    var loggerLevel: LoggerLevel = LoggerLevel.INFO
        private set

    fun setLoggerDelegate(delegate: LoggerDelegate?): Config {
        loggerDelegate = delegate
        return this
    }

    fun setLoggerLevel(level: LoggerLevel): Config {
        loggerLevel = level
        return this
    }
}
