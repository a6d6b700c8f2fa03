/*
 * Builds the store links of the fdj, pspdv and psel apps from the catalog's stores section,
 * sending each one through the same per-OS copy.
 */
package fr.taltanix.appfdj.common.core.data.catalog.mapper

import fr.taltanix.appfdj.common.core.data.catalog.api.KNCatalog
import fr.taltanix.appfdj.common.core.data.catalog.api.KNDeviceConfigStr
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNStoreOsConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNStoresConfigProxy

/**
 * Copies each store entry; a missing link becomes "".
 */
class KNCatalogStoreMapper : KNCatalogStoreMapperProtocol {
    override fun toCatalogStoreProxy(catalog: KNCatalog): KNStoresConfigProxy {
        return KNStoresConfigProxy(
            fdj = toStoreOsConfigProxy(catalog.stores.fdj),
            pspdv = toStoreOsConfigProxy(catalog.stores.pspdv),
            psel = toStoreOsConfigProxy(catalog.stores.psel),
        )
    }

    /**
     * Null android or ios entries become empty strings. Callers always get non-null links and must
     * treat "" as no link.
     */
    private fun toStoreOsConfigProxy(config: KNDeviceConfigStr): KNStoreOsConfigProxy =
        KNStoreOsConfigProxy(android = config.android ?: "", ios = config.ios ?: "")
}
