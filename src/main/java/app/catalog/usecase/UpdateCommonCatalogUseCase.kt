package app.catalog.usecase

import fr.taltanix.appfdj.common.core.data.catalog.api.KNCatalog
import fr.taltanix.appfdj.common.splashscreen.interactor.KNSplashScreenAction
import fr.taltanix.appfdj.common.splashscreen.interactor.KNSplashScreenInteractor

/**
 * Hands the fetched catalog to the shared layer, which maps and stores it.
 */
class UpdateCommonCatalogUseCase(
    private val splashScreenInteractor: KNSplashScreenInteractor,
) {
    /**
     * True once the shared layer has stored the catalog; false when it could not map it.
     */
    fun isCatalogValid(catalog: KNCatalog): Boolean =
        splashScreenInteractor.manageAction(KNSplashScreenAction.KNInit(catalog))
}
