/*
 * Holds the smjg data that KNRTGGamePropertiesProxy keeps in its optional smjg field.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

/**
 * Unlike the other proxies, no field has a default, so all three must be supplied.
 */
data class KNSMJGProxy (
    val wageringEndsAt: String,
    val type: String,
    val amount: Long
)
