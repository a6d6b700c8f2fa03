/*
 * Forwards a bet mode and ID to the delegate's goToReplayRTG from a coroutine launched on the
 * interactor's main scope.
 */
package fr.taltanix.appfdj.common.bets.details.interactor

import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import kotlinx.coroutines.launch

internal class PlayModeLambda(private val interactor: KNAbstractMineTiaInteractor) : (KNBetModeEnum, Long) -> Unit {
  override fun invoke(mode: KNBetModeEnum, id: Long) {
    interactor.mainCoroutineScope.launch { interactor.delegate?.get()?.goToReplayRTG(mode, id) }
  }
}
