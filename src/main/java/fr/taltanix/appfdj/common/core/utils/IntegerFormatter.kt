/*
 * Formats an integer zero-padded to at least two digits: 7 gives "07".
 */
package fr.taltanix.appfdj.common.core.utils

class IntegerFormatter(private val value: Int) {
    fun format2Digits (): String {
        return String.format("%02d", value)
    }
}
