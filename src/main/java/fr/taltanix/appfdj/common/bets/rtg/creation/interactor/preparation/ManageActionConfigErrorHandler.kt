/*
 * Handles a failure while loading the bet configuration: it logs a warning at once, then launches
 * on the interactor's main coroutine scope to report an error to the delegate for the pending
 * action, picking the error model from the throwable.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.KNBetException
import fr.taltanix.appfdj.common.bets.rtg.creation.model.KNBetErrorHelper
import kotlinx.coroutines.launch

internal class ManageActionConfigErrorHandler(
        private val interactor: KNBetClassicInteractor
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        interactor.logger.logWarn(interactor.tag, "erreur config $throwable")
        interactor.mainCoroutineScope.launch(interactor.exceptionHandler) {
            // Only a config exception flagged as bet-closed counts as closed; any other throwable
            // falls back to false.
            val isClosed = (throwable as? KNBetException.KNConfigException)?.isBetClosed ?: false

            interactor.delegate?.get()?.error(
                    betClassicAction = interactor.pendingAction,
                    model = if (isClosed) {
                        KNBetErrorHelper.getGameNotAvailableBlocking(interactor.gameType)
                    } else {
                        KNBetErrorHelper.apiConfig
                    }
            )
        }
    }

}
