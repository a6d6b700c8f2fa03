/*
 * Asks the interactor's delegate to open the recap, passing the interactor's bet mode and the mode
 * worker's oldState proxy.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

internal class PlayGoToRecapTask(
        private val interactor: KNBetClassicInteractor
) {
    /**
     * Go to recap screen
     */
    fun execute() {
        interactor.delegate?.get()?.goToRecap(
                betMode = interactor.betMode,
                betProxy = interactor.betClassicModeWorker.oldState)
    }

}
