package app.impl

import fr.taltanix.appfdj.common.core.utils.KNLoggerProtocol
import timber.log.Timber

/**
 * Each call applies the given tag, when there is one, before writing. Only errors carry a
 * throwable.
 */
class Logger : KNLoggerProtocol {
    override fun logDebug(tag: String?, message: String?) {
        (tag?.let { Timber.tag(it) } ?: Timber).d(message)
    }

    override fun logError(tag: String?, message: String?, throwable: Throwable?) {
        (tag?.let { Timber.tag(it) } ?: Timber).e(throwable, message)
    }

    override fun logWarn(tag: String?, message: String?) {
        (tag?.let { Timber.tag(it) } ?: Timber).w(message)
    }
}
