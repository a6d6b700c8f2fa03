package logging

import timber.log.Timber

/**
 * The app's logging facade over Timber. Calls on [AppLogger] itself log with Timber's own tag;
 * [tag] (also reached as [withTag], [forTag], [logger] and `AppLogger[tag]`) gives a [TaggedLogger] whose calls log
 * with that tag. Every logger writes to the trees planted in Timber, such as the debug tree or
 * [Tree] subclasses like the production tree.
 */
object AppLogger : TaggedLogger(null) {

    /** Base class of the trees that receive the log lines. */
    abstract class Tree : Timber.Tree()

    /** The shared logger, for callers that reach the facade through an instance. */
    val instance: AppLogger get() = this

    /** The shared logger, for callers that reach the facade through its logger. */
    val logger: AppLogger get() = this

    fun tag(tag: String): TaggedLogger = TaggedLogger(tag)

    fun withTag(tag: String): TaggedLogger = tag(tag)

    fun forTag(tag: String): TaggedLogger = tag(tag)

    fun logger(tag: String): TaggedLogger = tag(tag)

    operator fun get(tag: String): TaggedLogger = tag(tag)
}

/**
 * Logs through Timber with [tagName] when it is not null. Each priority has a short and a long
 * name (d/debug, e/error, i/info, v/verbose, w/warn); [log], [logMessage] and [logFormat] log at
 * debug priority and [logError] at error priority.
 */
open class TaggedLogger internal constructor(private val tagName: String?) {

    private fun tree(): Timber.Tree = if (tagName != null) Timber.tag(tagName) else Timber.Forest

    fun d(message: String?, vararg args: Any?) = tree().d(message, *args)
    fun d(t: Throwable?) = tree().d(t)
    fun d(t: Throwable?, message: String?, vararg args: Any?) = tree().d(t, message, *args)

    fun e(message: String?, vararg args: Any?) = tree().e(message, *args)
    fun e(t: Throwable?) = tree().e(t)
    fun e(t: Throwable?, message: String?, vararg args: Any?) = tree().e(t, message, *args)

    fun i(message: String?, vararg args: Any?) = tree().i(message, *args)
    fun i(t: Throwable?) = tree().i(t)
    fun i(t: Throwable?, message: String?, vararg args: Any?) = tree().i(t, message, *args)

    fun v(message: String?, vararg args: Any?) = tree().v(message, *args)
    fun v(t: Throwable?) = tree().v(t)
    fun v(t: Throwable?, message: String?, vararg args: Any?) = tree().v(t, message, *args)

    fun w(message: String?, vararg args: Any?) = tree().w(message, *args)
    fun w(t: Throwable?) = tree().w(t)
    fun w(t: Throwable?, message: String?, vararg args: Any?) = tree().w(t, message, *args)

    fun debug(message: String?, vararg args: Any?) = d(message, *args)
    fun debug(t: Throwable?) = d(t)
    fun debug(t: Throwable?, message: String?, vararg args: Any?) = d(t, message, *args)

    fun error(message: String?, vararg args: Any?) = e(message, *args)
    fun error(t: Throwable?) = e(t)
    fun error(t: Throwable?, message: String?, vararg args: Any?) = e(t, message, *args)

    fun info(message: String?, vararg args: Any?) = i(message, *args)
    fun info(t: Throwable?) = i(t)
    fun info(t: Throwable?, message: String?, vararg args: Any?) = i(t, message, *args)

    fun verbose(message: String?, vararg args: Any?) = v(message, *args)
    fun verbose(t: Throwable?) = v(t)
    fun verbose(t: Throwable?, message: String?, vararg args: Any?) = v(t, message, *args)

    fun warn(message: String?, vararg args: Any?) = w(message, *args)
    fun warn(t: Throwable?) = w(t)
    fun warn(t: Throwable?, message: String?, vararg args: Any?) = w(t, message, *args)

    fun log(message: String?, vararg args: Any?) = d(message, *args)
    fun logMessage(message: String?, vararg args: Any?) = d(message, *args)
    fun logFormat(message: String?, vararg args: Any?) = d(message, *args)
    fun logError(t: Throwable?, message: String?, vararg args: Any?) = e(t, message, *args)
}
