/*
 * Reports the authenticationLastBetFF error to the interactor's delegate, tagged with the pending
 * action as read when execute runs; nothing happens without a delegate.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.bets.rtg.creation.model.KNBetErrorHelper

internal class ReplayAuthenticationErrorTask(
        private val interactor: KNBetClassicInteractor
) {
    /**
     * Notify authentication error on replay
     */
    fun execute() {
        interactor.delegate?.get()?.error(
                betClassicAction = interactor.pendingAction,
                model = KNBetErrorHelper.authenticationLastBetFF
        )
    }
}
