/*
 * Wraps one private services object, which still counts in equals and copy.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNMRCDConfigProxy(
    private val api: KNMRCDServicesProxy = KNMRCDServicesProxy()
)
