package app.impl

import fr.taltanix.appfdj.common.core.utils.KNLoggerProtocol
import rw0.a_2

/**
 * Each call applies the given tag before writing. Only errors carry a throwable.
 */
class Logger : KNLoggerProtocol {
    override fun logDebug(tag: String, message: String) {
        a_2.a.x(tag).a(message)
    }

    override fun logError(tag: String, message: String, throwable: Throwable) {
        a_2.a.x(tag).f(throwable, message)
    }

    override fun logWarn(tag: String, message: String) {
        a_2.a.x(tag).t(message)
    }
}
