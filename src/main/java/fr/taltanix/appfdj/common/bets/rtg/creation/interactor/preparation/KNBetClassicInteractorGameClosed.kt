package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.bets.rtg.creation.model.KNBetErrorHelper
import kotlinx.coroutines.CoroutineScope

/**
 * Notify that the game is closed.
 */
internal fun KNBetClassicInteractor.notifyGameClosed() {
    // The closed-game message is built for the current gameType.
    delegate?.get()?.error(pendingAction, KNBetErrorHelper.getGameClosed(gameType))
}

/**
 * Coroutine block run in place of an action when the config reports the game closed.
 */
internal fun manageActionGameClosed(interactor: KNBetClassicInteractor): suspend CoroutineScope.() -> Unit = {
    interactor.notifyGameClosed()
}
