package fr.taltanix.appfdj.common.core.data.catalog.mapper

import fr.taltanix.appfdj.common.core.data.catalog.api.KNCatalog
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNStoresConfigProxy

/**
 * Builds the store links of the apps the catalog names.
 */
interface KNCatalogStoreMapperProtocol {
    fun toCatalogStoreProxy(catalog: KNCatalog): KNStoresConfigProxy
}
