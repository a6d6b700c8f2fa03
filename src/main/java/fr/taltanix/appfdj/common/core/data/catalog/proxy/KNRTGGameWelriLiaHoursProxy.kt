/*
 * Start and end bounds reuse the draw-hours type, and either may be null.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNRTGGameWelriLiaHoursProxy(
    val start: KNRTGGameDrawHoursProxy? = null,
    val end: KNRTGGameDrawHoursProxy? = null,
)
