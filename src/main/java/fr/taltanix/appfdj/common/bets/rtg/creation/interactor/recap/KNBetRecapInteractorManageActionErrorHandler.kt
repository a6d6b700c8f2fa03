/*
 * Failure callback for loading the config. It logs the throwable under the interactor's tag, then
 * reports an API-config error to the delegate from the main scope.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.recap

import kotlinx.coroutines.launch
import fr.taltanix.appfdj.common.bets.rtg.creation.model.KNBetErrorHelper

internal class KNBetRecapInteractorManageActionErrorHandler(
    private val interactor: KNBetRecapInteractor,
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        interactor.logger.logError(interactor.tag,"erreur config", error)
        interactor.mainCoroutineScope.launch(interactor.exceptionHandler) {
            // Nothing is reported when delegate or its get() is null. The action sent is the
            // interactor's pendingAction, since this handler holds none.
            interactor.delegate
                ?.get()
                ?.error(
                    betRecapAction = interactor.pendingAction,
                    errorModel = KNBetErrorHelper.apiConfig)
        }
    }
}
