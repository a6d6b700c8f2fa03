package fr.taltanix.appfdj.common.core.store.catalog

import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNCatalogProxy
import java.util.concurrent.atomic.AtomicReference

class KNCatalogStore : KNCatalogStoreProtocol {

    /**
     * Null until the first init; each init replaces the catalog.
     */
    private val catalog: AtomicReference<KNCatalogProxy?> = AtomicReference(null)

    override fun init(catalog: KNCatalogProxy) {
        this.catalog.set(catalog)
    }

    override fun get(): KNCatalogProxy? = this.catalog.get()
}
