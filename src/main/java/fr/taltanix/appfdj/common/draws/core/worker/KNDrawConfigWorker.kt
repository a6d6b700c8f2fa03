package fr.taltanix.appfdj.common.draws.core.worker

import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNDrawApiProxy
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

/**
 * Implémentation du worker de récupération des informations de configuration du tirage depuis le catalogue.
 */
class KNDrawConfigWorker(override val di: DI) : KNDrawConfigWorkerProtocol, DIAware {

    private val catalogWorker: KNCatalogWorkerProtocol by instance()

    /**
     * Les configurations d'API du catalog draw
     */
    override val drawApiConfig: KNDrawApiProxy
        get() {
            // Read through the catalog worker on every access and not cached, so callers see
            // whatever catalog it currently returns.
            return catalogWorker.get().draw.api
        }
}
