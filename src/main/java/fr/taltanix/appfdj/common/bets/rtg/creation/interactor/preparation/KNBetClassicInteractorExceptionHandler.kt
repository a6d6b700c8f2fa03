/*
 * Catches uncaught failures in the interactor's coroutines. It logs each one and sends the
 * delegate a generic error tagged with the pending action.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.bets.rtg.creation.model.KNBetErrorHelper
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * An exception handler used to manage coroutines exceptions.
 *
 * @param interactor a [KNBetClassicInteractor].
 */
internal class KNBetClassicInteractorExceptionHandler(
    private val interactor: KNBetClassicInteractor,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cancellation is normal coroutine shutdown, so it is neither logged nor reported.
        if (exception is CancellationException) return

        // Logging happens before the delegate lookup, so the cause is kept even when no delegate
        // is attached.
        interactor.logger.logError(interactor.tag, "erreur action", exception)

        // The exception itself is not passed on; the delegate only gets the generic error.
        interactor.delegate?.get()?.error(
            interactor.pendingAction, KNBetErrorHelper.getGeneric()
        )
    }
}
