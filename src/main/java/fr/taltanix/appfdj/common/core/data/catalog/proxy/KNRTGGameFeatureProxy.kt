/*
 * Holds one enabled flag, false unless set explicitly.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNRTGGameFeatureProxy(
    val enabled: Boolean = false
)
