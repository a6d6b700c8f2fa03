/*
 * Logging contract with debug, warning and error levels; every parameter is nullable.
 */
package fr.taltanix.appfdj.common.core.utils

interface KNLoggerProtocol {
    fun logDebug(tag: String?, message: String?)
    fun logWarn(tag: String?, message: String?)
    fun logError(tag: String?, message: String?, throwable: Throwable?)
}
