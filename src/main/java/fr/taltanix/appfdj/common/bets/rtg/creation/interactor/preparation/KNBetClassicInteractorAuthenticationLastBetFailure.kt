/*
 * Reports a failed last-bet authentication to the delegate, tagged with the pending action.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.bets.rtg.creation.model.KNBetErrorHelper

/**
 * Notify a "last bet" authentication failure.
 */
internal fun KNBetClassicInteractor.notifyAuthenticationLastBetFailure() {
    // Nothing is reported when delegate or its get() is null.
    delegate?.get()?.error(pendingAction, KNBetErrorHelper.authenticationLastBetFF)
}
