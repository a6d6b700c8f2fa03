/*
 * Named date layouts that the date formatter contract's format call accepts.
 */
package fr.taltanix.appfdj.common.core.worker.common

enum class KNDatePatternEnum {
    DATE_DAY_MONTH_YEAR,
    FULL_DATE_WITH_TIME
}
