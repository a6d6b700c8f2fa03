/*
 * Contract for formatting a date string using one of the named patterns.
 */
package fr.taltanix.appfdj.common.core.worker.common

interface KNDateFormatterProtocol {
    fun format(date: String, pattern: KNDatePatternEnum): String
}
