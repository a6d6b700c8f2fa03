/*
 * Forwards each received draw result to the delegate's goToDrawDetails, launched on the
 * interactor's main coroutine scope; it does nothing without a delegate.
 */
package fr.taltanix.appfdj.common.bets.details.interactor

import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawResultProxy
import kotlinx.coroutines.launch

internal class DrawDetailsHandler(
    private val interactor: KNAbstractMineTiaInteractor
) : Function1<KNDrawResultProxy, Unit> {
    override fun invoke(it: KNDrawResultProxy) {
        interactor.mainCoroutineScope.launch {
            interactor.delegate?.get()
                ?.goToDrawDetails(draw = it)
        }
    }
}
