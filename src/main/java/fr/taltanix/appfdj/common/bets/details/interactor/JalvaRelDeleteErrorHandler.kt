/*
 * Handles a failed delete: it applies the diff's old and new states through the interactor's
 * dispatchUpdate, then routes the failure to the delegate on the main coroutine scope. An
 * AUTHENTICATION_REQUIRED failure triggers a logout, and every other failure type shows the
 * delete-specific error for the action.
 */
package fr.taltanix.appfdj.common.bets.details.interactor

import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaErrorHelper
import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaDiffProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.KNBetException
import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum
import kotlinx.coroutines.launch

internal class JalvaRelDeleteErrorHandler(
    private val interactor: KNAbstractMineTiaInteractor,
    private val action: KNMineTiaAction.KNBetJalvaRelDeleteAction.KNRouting.KNDelete
) : Function2<KNMineTiaDiffProxy, KNBetException.KNMineTiaException, Unit> {
    override fun invoke(
        mineTiaDiff: KNMineTiaDiffProxy,
        error: KNBetException.KNMineTiaException
    ) {
        // The update runs before and outside the launched coroutines, so it happens even when no
        // delegate exists.
        interactor.dispatchUpdate(
            action = action,
            oldState = mineTiaDiff.oldState,
            newState = mineTiaDiff.newState
        )
        if (error.failureType == KNFailureTypeEnum.AUTHENTICATION_REQUIRED)
            interactor.mainCoroutineScope.launch {
                interactor.delegate?.get()
                    ?.logout()
            }
        else
            interactor.mainCoroutineScope.launch {
                interactor.delegate?.get()
                    ?.error(
                        mineTiaAction = action,
                        mineTiaErrorModel = KNMineTiaErrorHelper.getJalvaRelDeleteError()
                    )
            }
    }
}
