/*
 * Forwards the demat recap it was built with to the delegate's goToRalsaVia; nothing happens when
 * no delegate is available.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetRecapDemat

internal class PlayGoToRalsaViaTask(
        private val interactor: KNBetClassicInteractor,
        private val demat: KNBetRecapDemat
) {
    /**
     * Go to flash demat screen
     */
    fun execute() {
        interactor.delegate?.get()?.goToRalsaVia(demat)
    }


}
