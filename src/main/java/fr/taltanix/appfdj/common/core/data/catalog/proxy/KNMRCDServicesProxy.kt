/*
 * Holds one private base URL string, empty by default.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNMRCDServicesProxy(
    private val baseUrl: String = ""
)
