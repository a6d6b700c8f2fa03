/*
 * Signs the user out through the delegate, then sends them to authentication for the last-bet
 * click.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction

/**
 * Logout the current user and perform authentication.
 */
internal fun KNBetClassicInteractor.notifyLogoutAndAuthenticate() {
    delegate?.get()?.logout()
    // The delegate is read again here, so this step is skipped if it is null at that moment.
    delegate?.get()?.goToAuthentication(KNBetAction.KNLastBetAction.Click)
}
