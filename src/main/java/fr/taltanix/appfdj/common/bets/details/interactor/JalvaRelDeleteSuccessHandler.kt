/*
 * Handles a successful delete by ignoring the diff it receives and asking the delegate to exit,
 * launched on the interactor's main coroutine scope.
 */
package fr.taltanix.appfdj.common.bets.details.interactor

import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaDiffProxy
import kotlinx.coroutines.launch

internal class JalvaRelDeleteSuccessHandler(
    private val interactor: KNAbstractMineTiaInteractor
) : Function1<KNMineTiaDiffProxy, Unit> {
    override fun invoke(it: KNMineTiaDiffProxy) {
        interactor.mainCoroutineScope.launch {
            interactor.delegate?.get()
                ?.exit()
        }
    }
}
