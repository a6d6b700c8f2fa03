/*
 * Passes its single string to the delegate's goToEmail from a coroutine on the interactor's main
 * scope.
 */
package fr.taltanix.appfdj.common.bets.details.interactor

import kotlinx.coroutines.launch

internal class ServiceClientLambda(private val interactor: KNAbstractMineTiaInteractor) : (String) -> Unit {
  override fun invoke(it: String) {
    interactor.mainCoroutineScope.launch {
      interactor.delegate?.get()?.goToEmail(it)
    }
  }
}
