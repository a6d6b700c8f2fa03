package fr.taltanix.appfdj.common.core.data.catalog.mapper

import fr.taltanix.appfdj.common.core.data.catalog.api.KNCatalog
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNSDKConfigProxy

/**
 * Tells which SDKs are enabled on this device's OS.
 */
interface KNCatalogSDKMapperProtocol {
    fun toCatalogSDKProxy(catalog: KNCatalog): KNSDKConfigProxy
}
