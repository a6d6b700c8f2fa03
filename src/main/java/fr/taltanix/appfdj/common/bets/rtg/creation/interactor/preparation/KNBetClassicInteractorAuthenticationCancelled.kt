/*
 * Reports a cancelled last-bet authentication to the delegate as an error.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.bets.rtg.creation.model.KNBetErrorHelper

/**
 * Notify an authentication cancellation.
 */
internal fun KNBetClassicInteractor.notifyAuthenticationCancelled() {
    // The action is always the last-bet click, not pendingAction, so the error is tied to that
    // click whatever else was pending.
    delegate?.get()?.error(KNBetAction.KNLastBetAction.Click, KNBetErrorHelper.authenticationLastBetCancelled)
}
