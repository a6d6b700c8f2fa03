/*
 * Passes the received diff's old and new states, together with the delete action it was built
 * with, to the interactor's dispatchUpdate, synchronously and without launching a coroutine.
 */
package fr.taltanix.appfdj.common.bets.details.interactor

import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaDiffProxy

internal class JalvaRelDeleteDiffHandler(
    private val interactor: KNAbstractMineTiaInteractor,
    private val action: KNMineTiaAction.KNBetJalvaRelDeleteAction.KNRouting.KNDelete
) : Function1<KNMineTiaDiffProxy, Unit> {
    override fun invoke(it: KNMineTiaDiffProxy) {
        interactor.dispatchUpdate(
            action = action,
            oldState = it.oldState,
            newState = it.newState
        )
    }
}
