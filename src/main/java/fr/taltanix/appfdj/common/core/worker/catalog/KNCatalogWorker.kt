/*
 * Maps the catalog received from the API into a KNCatalogProxy, stores it, and serves it and its
 * sections back from the store. Every read asserts with !! that the store returns a non-null
 * catalog and throws NullPointerException when it does not. Callers therefore rely on
 * manageCatalog having stored one first.
 */
package fr.taltanix.appfdj.common.core.worker.catalog

import fr.taltanix.appfdj.common.core.data.catalog.api.KNCatalog
import fr.taltanix.appfdj.common.core.data.catalog.mapper.KNCatalogMapperProtocol
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNCatalogProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNFeaturesProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNGlobalConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNMentionsConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNStoresConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNWebviewsProxy
import fr.taltanix.appfdj.common.core.store.catalog.KNCatalogStoreProtocol
import fr.taltanix.appfdj.common.core.utils.KNDeviceHelperProtocol
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNCatalogWorker(override val di: DI) : KNCatalogWorkerProtocol,DIAware {

    private val catalogMapper by instance<KNCatalogMapperProtocol>()
    private val catalogStore by instance<KNCatalogStoreProtocol>()
    private val deviceHelper by instance<KNDeviceHelperProtocol>()

    /**
     * @return get catalog from [catalogStore]
     */
    override fun get(): KNCatalogProxy {
        return catalogStore.get()!!
    }

    /**
     * Maps [catalog] from API and saves it in the [catalogStore].
     *
     * @return `true` once the catalog is stored and `false` if an exception occurred.
     */
    override fun manageCatalog(catalog: KNCatalog): Boolean = try {
        val catalogProxy = catalogMapper.toCatalogProxy(catalog)
        catalogStore.init(catalogProxy)
        true
    } catch (ex: Exception) {
        false
    }

    /**
     * Each section getter reads the store again instead of caching, so it reflects whichever
     * catalog was last passed to init.
     */
    override val storesConfig: KNStoresConfigProxy
        get() = catalogStore.get()!!.stores
    override val globalConfig: KNGlobalConfigProxy
        get() = catalogStore.get()!!.global
    override val mentions: KNMentionsConfigProxy
        get() = catalogStore.get()!!.mentions
    override val webviews: KNWebviewsProxy
        get() = catalogStore.get()!!.`tmpWebviews`
    override val features: KNFeaturesProxy
        get() = catalogStore.get()!!.`tmpFeatures`
}
