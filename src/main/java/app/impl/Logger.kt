package app.impl

import fr.taltanix.appfdj.common.core.utils.KNLoggerProtocol
import rw0.a_2

/**
 * Each call applies the given tag, when there is one, before writing. Only errors carry a
 * throwable.
 */
class Logger : KNLoggerProtocol {
    override fun logDebug(tag: String?, message: String?) {
        (tag?.let { a_2.a.x(it) } ?: a_2.a).a(message)
    }

    override fun logError(tag: String?, message: String?, throwable: Throwable?) {
        (tag?.let { a_2.a.x(it) } ?: a_2.a).f(throwable, message)
    }

    override fun logWarn(tag: String?, message: String?) {
        (tag?.let { a_2.a.x(it) } ?: a_2.a).t(message)
    }
}
