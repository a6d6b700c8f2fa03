package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.bets.rtg.creation.model.KNBetErrorHelper

/**
 * Notify that the game is closed.
 */
internal fun KNBetClassicInteractor.notifyGameClosed() {
    // The closed-game message is built for the current gameType.
    delegate?.get()?.error(pendingAction, KNBetErrorHelper.getGameClosed(gameType))
}
