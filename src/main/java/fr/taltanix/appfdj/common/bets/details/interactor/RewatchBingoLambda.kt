/*
 * Forwards a URL and wager ID to the delegate's goToRewatchBingo from a coroutine on the
 * interactor's main scope.
 */
package fr.taltanix.appfdj.common.bets.details.interactor

import kotlinx.coroutines.launch

internal class RewatchBingoLambda(private val interactor: KNAbstractMineTiaInteractor) : (String, String) -> Unit {
  override fun invoke(url: String, wagerID: String) {
    interactor.mainCoroutineScope.launch { interactor.delegate?.get()?.goToRewatchBingo(url, wagerID) }
  }
}
