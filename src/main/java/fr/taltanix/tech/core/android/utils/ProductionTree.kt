/*
 * Logging tree that forwards messages of info level and above to Crashlytics as log lines. It also
 * records each error or assert as a non-fatal LogException, wrapping the given throwable as its
 * cause when one is passed.
 */
package fr.taltanix.tech.core.android.utils

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import logging.AppLogger

class ProductionTree(private val crashlytics: FirebaseCrashlytics) : AppLogger.Tree() {

    companion object {

        /**
         * For example, WARN with tag "Net" and message "timeout" gives "W/Net: timeout", and with
         * a null tag it gives "W/ timeout".
         */
        private fun buildLine(priority: Int, tag: String?, message: String): StringBuilder {
            val str = StringBuilder(priorityLetter(priority))
            str.append('/')
            if (tag != null) {
                str.append(tag).append(':')
            }
            str.append(' ')
            str.append(message)
            return str
        }

        private fun priorityLetter(priority: Int): String {
            return when (priority) {
                Log.VERBOSE -> "V"
                Log.DEBUG -> "D"
                Log.INFO -> "I"
                Log.WARN -> "W"
                Log.ERROR -> "E"
                Log.ASSERT -> "A"
                else -> "?"
            }
        }
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Verbose and debug messages are dropped entirely. Any priority above ASSERT still passes
        // both checks and shows as "?".
        if (priority >= Log.INFO) {
            crashlytics.log(buildLine(priority, tag, message).toString())
        }
        if (priority >= Log.ERROR) {
            crashlytics.recordException(t?.let { LogException(message, it) } ?: LogException(message))
        }
    }

    class LogException : Exception {
        constructor(message: String) : super(message)
        constructor(message: String, cause: Throwable) : super(message, cause) {}
    }
}
