/*
 * Sends tagged log messages to a sink and to an optional external logger. Both are kept in the
 * companion and shared by all instances. Each level method ignores a null message; otherwise it
 * writes to the current sink first, then to the external logger if one is set. Until setLogLevel
 * or setLogger runs, the sink is the PUBLIC-level one.
 */
package app.logging

import annotations.MethodAnnotation
import eventsink.EventSink

class CsLogger(tag: String? = null) {

    private val tag: String

    init {
        // A null tag yields plain "CSLIB"; otherwise makeTag prefixes it, so a tag of "Net"
        // becomes "CSLIB|Net".
        this.tag = if (tag == null) "CSLIB" else makeTag(tag)
    }

    fun warn(message: String?) =
        message?.let {
            logSink.warn(tag, it)
            externalLogger?.log("WARN", tag, it)
        }

    fun error(message: String?) =
        message?.let {
            logSink.error(tag, it)
            externalLogger?.log("ERROR", tag, it)
        }

    fun debug(message: String?) =
        message?.let {
            logSink.debug(tag, it)
            externalLogger?.log("DEBUG", tag, it)
        }

    fun info(message: String?) =
        message?.let {
            // Info goes to the sink's verbose method, so a PublicLogger sink drops it while the
            // external logger still receives it as INFO.
            logSink.verbose(tag, it)
            externalLogger?.log("INFO", tag, it)
        }

    fun publicLog(message: String?) =
        message?.let {
            // The sink gets the fixed "CSLIB" tag instead of this instance's tag, but the external
            // logger still receives the instance tag.
            logSink.info("CSLIB", it)
            externalLogger?.log("PUBLIC", tag, it)
        }

    /**
     * Nothing is logged unless both the throwable and the message are non-null.
     */
    fun warnWithThrowable(t: Throwable?, message: String?) =
        t?.let { throwable ->
            message?.let {
                logSink.warnWithThrowable(tag, it, throwable)
                externalLogger?.log("WARN", tag, it, throwable)
            }
        }

    fun errorWithThrowable(t: Throwable?, message: String?) =
        t?.let { throwable ->
            message?.let {
                logSink.errorWithThrowable(tag, it, throwable)
                externalLogger?.log("ERROR", tag, it, throwable)
            }
        }

    fun debugWithThrowable(t: Throwable?, message: String?) =
        t?.let { throwable ->
            message?.let {
                logSink.debugWithThrowable(tag, it, throwable)
                externalLogger?.log("DEBUG", tag, it, throwable)
            }
        }

    companion object {
        private var externalLogger: ExternalLogger? = null
        private val logging: Logging = Logging()
        private var logSink: Logging.LogSink = logging.createLogger(Logging.LogLevel.PUBLIC)

        var eventSink: EventSink = EventSink()
            private set

        @MethodAnnotation
        fun setLogLevel(logLevel: Logging.LogLevel) =
            if (eventSink.isEnabled() || logLevel == Logging.LogLevel.DEBUG) {
                setLogger(logging.createLogger(Logging.LogLevel.DEBUG))
            } else {
                setLogger(logging.createLogger(logLevel))
            }

        fun setLogger(logger: Logging.LogSink) {
            logSink = logger
        }

        /** Prepends the given tag with commonly shared tag */
        private fun makeTag(tag: String): String = "CSLIB|$tag"

        /** Returns the specified `externalLogger` */
        fun getExternalLogger(): ExternalLogger? = externalLogger

        /** Sets the specified `externalLogger`. */
        fun setExternalLogger(logger: ExternalLogger?) {
            externalLogger = logger
        }
    }
}
