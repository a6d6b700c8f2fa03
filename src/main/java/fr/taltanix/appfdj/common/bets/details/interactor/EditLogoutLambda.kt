/*
 * Asks the interactor's delegate to log out from a coroutine on its main scope.
 */
package fr.taltanix.appfdj.common.bets.details.interactor

import kotlinx.coroutines.launch

internal class EditLogoutLambda(private val interactor: KNAbstractMineTiaInteractor) : () -> Unit {
  override fun invoke() {
    // Nothing is called if delegate or its get() result is null.
    interactor.mainCoroutineScope.launch { interactor.delegate?.get()?.logout() }
  }
}
