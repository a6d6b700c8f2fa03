// Stand-in for the Batch push SDK (not served): lets the app's calls run; sends nothing.
package com.batch.android

interface LoggerDelegate {
    fun verbose(tag: String?, message: String?, t: Throwable?)
    fun debug(tag: String?, message: String?, t: Throwable?)
    fun info(tag: String?, message: String?, t: Throwable?)
    fun warn(tag: String?, message: String?, t: Throwable?)
    fun error(tag: String?, message: String?, t: Throwable?)
}
