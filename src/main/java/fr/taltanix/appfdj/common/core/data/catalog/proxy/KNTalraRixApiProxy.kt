/*
 * Holds one catalog string, empty by default, nested inside KNTalraRixConfigProxy.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNTalraRixApiProxy(
    val catalog: String = ""
)
