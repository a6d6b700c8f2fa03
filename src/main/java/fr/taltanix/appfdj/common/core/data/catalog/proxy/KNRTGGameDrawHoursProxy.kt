/*
 * Holds hour, minute and index integers, each zero by default, with no range checks.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNRTGGameDrawHoursProxy(
    val hour: Int = 0,
    val minute: Int = 0,
    val index: Int = 0,
)
