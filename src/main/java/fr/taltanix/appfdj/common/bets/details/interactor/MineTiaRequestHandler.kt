/*
 * Passes a history proxy and a draw proxy unchanged to the delegate's goToMineTia, launched on the
 * interactor's main coroutine scope; nothing happens when no delegate is available.
 */
package fr.taltanix.appfdj.common.bets.details.interactor

import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaDrawProxy
import kotlinx.coroutines.launch

internal class MineTiaRequestHandler(
    private val interactor: KNAbstractMineTiaInteractor
) : Function2<KNSelsaRixProxy, KNMineTiaDrawProxy, Unit> {
    override fun invoke(history: KNSelsaRixProxy, betDraw: KNMineTiaDrawProxy) {
        interactor.mainCoroutineScope.launch {
            interactor.delegate?.get()?.goToMineTia(history, betDraw)
        }
    }
}
