package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.bets.rtg.creation.model.KNBetErrorHelper

/**
 * Notify an API "last bet" error.
 */
internal fun KNBetClassicInteractor.notifyApiLastBetError() {
    // Tied to pendingAction, so the error belongs to the action under way.
    delegate?.get()?.error(pendingAction, KNBetErrorHelper.apiLastBet)
}
