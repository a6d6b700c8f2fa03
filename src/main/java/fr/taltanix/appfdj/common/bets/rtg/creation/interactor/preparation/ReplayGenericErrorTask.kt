/*
 * Reports KNBetErrorHelper.getGeneric() to the interactor's delegate, tagged with the pending
 * action read at execution time; skipped without a delegate.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.bets.rtg.creation.model.KNBetErrorHelper

internal class ReplayGenericErrorTask(
        private val interactor: KNBetClassicInteractor
) {
    /**
     * Notify generic error on replay
     */
    fun execute() {
        interactor.delegate?.get()?.error(
                betClassicAction = interactor.pendingAction,
                model = KNBetErrorHelper.getGeneric()
        )
    }
}
