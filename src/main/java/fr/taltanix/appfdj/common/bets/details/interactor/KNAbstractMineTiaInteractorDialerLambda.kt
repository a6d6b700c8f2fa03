/*
 * Wraps the interactor as a (String) -> Unit callback that forwards each phone number to its
 * delegate's dialer.
 */
package fr.taltanix.appfdj.common.bets.details.interactor

import kotlinx.coroutines.launch

/**
 * KNAbstractMineTiaInteractor: dialer.
 *
 */
internal class KNAbstractMineTiaInteractorDialerLambda(private val interactor: KNAbstractMineTiaInteractor) : (String) -> Unit {
    override fun invoke(phoneNumber: String) {
        interactor.mainCoroutineScope.launch {
            interactor.delegate?.get()?.goToDialer(phoneNumber)
        }
    }
}
