/*
 * Catalog API worker that gets its shared API worker through dependency injection.
 */
package fr.taltanix.appfdj.common.core.worker.catalog

import fr.taltanix.appfdj.common.core.worker.common.KNApiWorkerProtocol
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNCatalogApiWorker(override val di: DI): KNCatalogApiWorkerProtocol, DIAware {

    /**
     * Resolved lazily from the container on first access.
     */
    private val apiWorker by instance<KNApiWorkerProtocol>()
}
