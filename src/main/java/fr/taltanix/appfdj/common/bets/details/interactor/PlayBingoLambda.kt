/*
 * Forwards a URL and bingo ID to the delegate's goToReplayBingo from a coroutine on the
 * interactor's main scope.
 */
package fr.taltanix.appfdj.common.bets.details.interactor

import kotlinx.coroutines.launch

internal class PlayBingoLambda(private val interactor: KNAbstractMineTiaInteractor) : (String, String) -> Unit {
  override fun invoke(url: String, bingoID: String) {
    interactor.mainCoroutineScope.launch { interactor.delegate?.get()?.goToReplayBingo(url, bingoID) }
  }
}
