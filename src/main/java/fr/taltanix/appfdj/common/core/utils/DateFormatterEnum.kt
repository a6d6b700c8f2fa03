/*
 * Pairs each constant with a date pattern string, such as yyyy-MM-dd.
 */
package fr.taltanix.appfdj.common.core.utils

enum class DateFormatterEnum(val format: String) {
    YEAR_MONTH_DAY_DASH("yyyy-MM-dd"),
    HOUR ("HH")
}
