package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.bets.rtg.creation.model.KNBetErrorHelper

/**
 * Notify that no last bet has been found.
 */
internal fun KNBetClassicInteractor.notifyNoLastBet() {
    // Reported against pendingAction; nothing happens without a reachable delegate.
    delegate?.get()?.error(pendingAction, KNBetErrorHelper.noLastBet)
}
