/*
 * Handles the actions of the bet termination screen. Each action is first passed to a tracking
 * worker, then dispatched on the main coroutine scope. Init hands the factory's delete model to
 * the delegate, and the delete and cancel routings ask the delegate to navigate. The info and
 * screen-view actions are only traced. The delegate is reached through delegate?.get(), so when
 * that yields null the step is skipped.
 */
package fr.taltanix.appfdj.common.bets.details.interactor

import fr.taltanix.appfdj.common.bets.details.interactor.KNMineTiaAction.KNBetJalvaRelDeleteAction.KNInit
import fr.taltanix.appfdj.common.bets.details.interactor.KNMineTiaAction.KNBetJalvaRelDeleteAction.KNRouting
import fr.taltanix.appfdj.common.bets.details.interactor.KNMineTiaAction.KNBetJalvaRelDeleteAction.KNRouting.KNInfoDelete
import fr.taltanix.appfdj.common.bets.details.interactor.KNMineTiaAction.KNBetJalvaRelDeleteAction.KNScreenView
import fr.taltanix.appfdj.common.bets.details.model.KNBetJalvaRelDeleteModelFactoryProtocol
import fr.taltanix.appfdj.common.bets.details.worker.KNBetJalvaRelDeleteTrackingWorker
import fr.taltanix.appfdj.common.bets.details.worker.KNBetJalvaRelDeleteTrackingWorkerProtocol
import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaProxy
import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import fr.taltanix.appfdj.common.core.interactor.KNAbstractUIInteractor

import kotlinx.coroutines.launch

import org.kodein.di.instance

class KNBetJalvaRelTerminationInteractor(
    diProxyWrapper: KNDIProxyWrapper,
    bet: KNMineTiaProxy
) : KNAbstractUIInteractor<KNMineTiaAction.KNBetJalvaRelDeleteAction, KNBetJalvaRelTerminationInteractorDelegateProtocol>(
    diProxyWrapper
),
    KNBetJalvaRelTerminationInteractorProtocol {

    override val tag = "KNBetJalvaRelDetailsTerminationInteractor"

    internal val betJalvaRelDeleteModelFactory: KNBetJalvaRelDeleteModelFactoryProtocol by di.instance()

    /**
     * Kodein resolves this worker with the bet's game type and the bet proxy as arguments, so the
     * worker is bound to this interactor's bet.
     */
    private val betJalvaRelDeleteTrackingWorker: KNBetJalvaRelDeleteTrackingWorkerProtocol by di.instance(
        arg = KNBetJalvaRelDeleteTrackingWorker.KNArgs(bet.bet.gameType, bet)
    )

    /**
     * Every action is traced here, including those the branches below ignore.
     */
    override fun manageAction(action: KNMineTiaAction.KNBetJalvaRelDeleteAction) {
        // Tag
        betJalvaRelDeleteTrackingWorker.trace(action)
        // Action
        mainCoroutineScope.launch {
            if (action is KNInit) {
                delegate?.get()?.init(betJalvaRelDeleteModelFactory.betJalvaRelDeleteModel)
            } else if(action == KNInfoDelete){
               // Nothing do to
            } else if (action is KNScreenView) {
                // Nothing do to
            } else if (action is KNRouting.KNDelete) {
                delegate?.get()?.goToTermination(action)
            } else if (action is KNRouting.KNCancel) {
                delegate?.get()?.goToCancel()
            }
        }
    }
}
