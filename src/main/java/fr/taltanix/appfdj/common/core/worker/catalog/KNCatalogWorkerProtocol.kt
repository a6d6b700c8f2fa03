package fr.taltanix.appfdj.common.core.worker.catalog

import fr.taltanix.appfdj.common.core.data.catalog.api.KNCatalog
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNCatalogProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNFeaturesProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNGlobalConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNMentionsConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNStoresConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNWebviewsProxy

interface KNCatalogWorkerProtocol {
    /**
     * This function returns the catalog from the store
     */
    fun get(): KNCatalogProxy

    /**
     * In KNCatalogWorker these are read from the stored catalog on each access.
     */
    val storesConfig: KNStoresConfigProxy
    val mentions: KNMentionsConfigProxy
    val globalConfig: KNGlobalConfigProxy

    val webviews: KNWebviewsProxy
    val features: KNFeaturesProxy

    /**
     * This function maps a catalog and stores the mapped catalog.
     *
     * @return true if catalog is stored without problem
     */
    fun manageCatalog(catalog: KNCatalog): Boolean
}
