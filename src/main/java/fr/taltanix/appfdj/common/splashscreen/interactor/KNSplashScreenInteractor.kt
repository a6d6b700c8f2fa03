/*
 * Handles the splash screen's init action by passing its catalog to a KNCatalogWorkerProtocol that
 * is fetched lazily from the Kodein container, and returns the worker's Boolean result.
 */
package fr.taltanix.appfdj.common.splashscreen.interactor

import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import org.kodein.di.instance

class KNSplashScreenInteractor(
    diProxyWrapper: KNDIProxyWrapper,
) : KNSplashScreenInteractorProtocol {

    override val tag: String = "KNSplashScreenInteractor"

    private val catalogWorker: KNCatalogWorkerProtocol by diProxyWrapper.di.instance()

    fun manageAction(action: KNSplashScreenAction.KNInit): Boolean {
        return catalogWorker.manageCatalog(action.catalog)
    }

}
