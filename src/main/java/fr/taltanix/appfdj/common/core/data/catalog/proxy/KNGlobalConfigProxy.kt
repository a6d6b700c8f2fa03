package fr.taltanix.appfdj.common.core.data.catalog.proxy

/**
 * KNGlobalConfigProxy
 *
 * Global configuration made of properties, services and stores.
 */
data class KNGlobalConfigProxy(
    val properties: KNGlobalPropertiesProxy = KNGlobalPropertiesProxy(),
    private val services: KNGlobalServicesProxy = KNGlobalServicesProxy(),
    private val stores: KNGlobalStoresProxy = KNGlobalStoresProxy()
)
