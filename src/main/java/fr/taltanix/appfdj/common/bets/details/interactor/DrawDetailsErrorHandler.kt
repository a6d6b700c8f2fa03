/*
 * Reports a retryable generic error for the draw-details routing action to the interactor's
 * delegate, launched on the interactor's main coroutine scope.
 */
package fr.taltanix.appfdj.common.bets.details.interactor

import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaErrorHelper
import kotlinx.coroutines.launch

internal class DrawDetailsErrorHandler(
    private val interactor: KNAbstractMineTiaInteractor,
    private val action: KNMineTiaAction.KNRouting.KNOpenDrawDetails
) : Function0<Unit> {
    override fun invoke() {
        interactor.mainCoroutineScope.launch {
            // The two safe calls mean the error is dropped when there is no delegate or it yields
            // null.
            interactor.delegate?.get()
                ?.error(
                    mineTiaAction = action,
                    mineTiaErrorModel = KNMineTiaErrorHelper.getRetryableGeneric()
                )
        }
    }
}
