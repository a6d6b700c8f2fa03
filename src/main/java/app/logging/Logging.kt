/*
 * Builds log sinks that decide, level by level, which messages reach Android's Log. createLogger
 * picks a sink from the LogLevel. Each sink either forwards a call to the one shared
 * AndroidLogger, which calls android.util.Log, or drops it and returns 0. DefaultLogger forwards
 * every level, InAppLogger forwards only info and verbose, and PublicLogger forwards only info.
 */
package app.logging

import android.util.Log

class Logging {

    fun createLogger(logLevel: LogLevel): LogSink {
        // DEBUG has no branch of its own and falls to else, so it yields DefaultLogger.
        return when (logLevel) {
            LogLevel.PUBLIC -> PublicLogger()
            LogLevel.CS_IN_APP -> InAppLogger()
            else -> DefaultLogger()
        }
    }

    /**
     * Every method except info has a default body that drops the message and returns 0, so an
     * implementation must supply info and overrides only the levels it wants to emit.
     */
    interface LogSink {
        fun debugWithThrowable(tag: String, msg: String, tr: Throwable): Int {
            return 0
        }

        fun warnWithThrowable(tag: String, msg: String, tr: Throwable): Int {
            return 0
        }

        fun errorWithThrowable(tag: String, msg: String, tr: Throwable): Int {
            return 0
        }

        fun warn(tag: String, msg: String): Int {
            return 0
        }

        fun error(tag: String, msg: String): Int {
            return 0
        }

        fun debug(tag: String, msg: String): Int {
            return 0
        }

        fun info(tag: String, msg: String): Int

        fun verbose(tag: String, msg: String): Int {
            return 0
        }
    }

    companion object {
        /**
         * One AndroidLogger is created for the class and shared by every sink through getLogger.
         */
        private var androidLogger = AndroidLogger()
        fun getLogger(): AndroidLogger {
            return androidLogger
        }
    }

    /**
     * Thin wrapper over android.util.Log; each method returns the Log call's result. It has no
     * verbose method, so sinks map verbose onto info.
     */
    class AndroidLogger {
        fun error(tag: String, msg: String): Int {
            return Log.e(tag, msg)
        }

        fun errorWithThrowable(tag: String, msg: String, tr: Throwable): Int {
            return Log.e(tag, msg, tr)
        }

        fun warn(tag: String, msg: String): Int {
            return Log.w(tag, msg)
        }

        fun warnWithThrowable(tag: String, msg: String, tr: Throwable): Int {
            return Log.w(tag, msg, tr)
        }

        fun info(tag: String, msg: String): Int {
            return Log.i(tag, msg)
        }

        fun debug(tag: String, msg: String): Int {
            return Log.d(tag, msg)
        }

        fun debugWithThrowable(tag: String, msg: String, tr: Throwable): Int {
            return Log.d(tag, msg, tr)
        }
    }

    class DefaultLogger : LogSink {
        override fun debugWithThrowable(tag: String, msg: String, tr: Throwable): Int {
            return getLogger().debugWithThrowable(tag, msg, tr)
        }

        override fun warnWithThrowable(tag: String, msg: String, tr: Throwable): Int {
            return getLogger().warnWithThrowable(tag, msg, tr)
        }

        override fun errorWithThrowable(tag: String, msg: String, tr: Throwable): Int {
            return getLogger().errorWithThrowable(tag, msg, tr)
        }

        override fun warn(tag: String, msg: String): Int {
            return getLogger().warn(tag, msg)
        }

        override fun error(tag: String, msg: String): Int {
            return getLogger().error(tag, msg)
        }

        override fun debug(tag: String, msg: String): Int {
            return getLogger().debug(tag, msg)
        }

        override fun info(tag: String, msg: String): Int {
            return getLogger().info(tag, msg)
        }

        /**
         * Verbose is sent through Log.i, the same as info, so the two levels look alike in the
         * output.
         */
        override fun verbose(tag: String, msg: String): Int {
            return getLogger().info(tag, msg)
        }
    }

    /**
     * Only info reaches Android Log; every other level, including the throwable variants, is
     * dropped and returns 0.
     */
    class PublicLogger : LogSink {
        override fun debugWithThrowable(tag: String, msg: String, tr: Throwable): Int {
            return 0
        }

        override fun warnWithThrowable(tag: String, msg: String, tr: Throwable): Int {
            return 0
        }

        override fun errorWithThrowable(tag: String, msg: String, tr: Throwable): Int {
            return 0
        }

        override fun warn(tag: String, msg: String): Int {
            return 0
        }

        override fun error(tag: String, msg: String): Int {
            return 0
        }

        override fun debug(tag: String, msg: String): Int {
            return 0
        }

        override fun info(tag: String, msg: String): Int {
            return getLogger().info(tag, msg)
        }

        override fun verbose(tag: String, msg: String): Int {
            return 0
        }
    }

    /**
     * The throwable variants are not overridden, so LogSink's defaults drop them; only info and
     * verbose are written, both at Log.i level.
     */
    class InAppLogger : LogSink {
        override fun warn(tag: String, msg: String): Int {
            return 0
        }

        override fun error(tag: String, msg: String): Int {
            return 0
        }

        override fun debug(tag: String, msg: String): Int {
            return 0
        }

        override fun info(tag: String, msg: String): Int {
            return getLogger().info(tag, msg)
        }

        override fun verbose(tag: String, msg: String): Int {
            return getLogger().info(tag, msg)
        }
    }

    /**
     * Each value selects a sink in createLogger. In order, PUBLIC logs info only, CS_IN_APP adds
     * verbose, and DEBUG logs every level.
     */
    enum class LogLevel {
        PUBLIC,
        CS_IN_APP,
        DEBUG;
    }
}
