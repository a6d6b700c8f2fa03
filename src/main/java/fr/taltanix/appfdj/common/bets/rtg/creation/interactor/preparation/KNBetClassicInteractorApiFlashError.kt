/*
 * Passes the API flash error model to the delegate, tagged with the action that was pending.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.bets.rtg.creation.model.KNBetErrorHelper

/**
 * Notify an API "flash" error.
 */
internal fun KNBetClassicInteractor.notifyApiFlashError() {
    // Nothing is reported when delegate or its get() is null.
    delegate?.get()?.error(pendingAction, KNBetErrorHelper.apiFlash)
}
