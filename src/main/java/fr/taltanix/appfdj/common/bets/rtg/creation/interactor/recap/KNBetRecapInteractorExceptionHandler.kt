/*
 * Builds the recap interactor's coroutine exception handler: non-cancellation failures are logged
 * and reported to the delegate as a generic error.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.recap

import fr.taltanix.appfdj.common.bets.rtg.creation.model.KNBetErrorHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import java.util.concurrent.CancellationException

internal class KNBetRecapInteractorExceptionHandler(
    private val interactor: KNBetRecapInteractor
): CoroutineExceptionHandler by CoroutineExceptionHandler({_, throwable ->
    if(throwable !is CancellationException) {
        interactor.logger.logError(interactor.tag, "erreur action", throwable)
        // The error is tied to the interactor's pendingAction as it stands when the failure
        // occurs.
        interactor.delegate?.get()?.error(
            interactor.pendingAction,
            KNBetErrorHelper.getGeneric()
        )
    }
})
