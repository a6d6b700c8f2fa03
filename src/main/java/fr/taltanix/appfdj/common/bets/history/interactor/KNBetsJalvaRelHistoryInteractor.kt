/*
 * Receives screen actions, traces every one through a tracking worker, then starts the history
 * load or routes to details. The load runs the history worker on the IO scope and switches to the
 * main scope for each of its three outcomes: building a model from a factory resolved for the
 * returned proxy, reporting a high-priority generic error, or asking the delegate to log out.
 * Delegate calls run on the main scope and are skipped when the delegate or its referent is null.
 */
package fr.taltanix.appfdj.common.bets.history.interactor

import fr.taltanix.appfdj.common.bets.history.data.proxy.KNSolviVexProxy
import fr.taltanix.appfdj.common.bets.history.model.KNSolviVexErrorHelper
import fr.taltanix.appfdj.common.bets.history.worker.KNBetsJalvaRelHistoryTrackingWorkerProtocol
import fr.taltanix.appfdj.common.bets.history.worker.KNBetsJalvaRelHistoryWorkerProtocol
import fr.taltanix.appfdj.common.core.data.error.KNErrorPriorityEnum
import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import fr.taltanix.appfdj.common.core.interactor.KNAbstractUIInteractor
import fr.taltanix.appfdj.common.models.core.KNSolviVexModel
import fr.taltanix.appfdj.common.models.core.KNSolviVexModelFactoryProtocol
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.kodein.di.instance

class KNBetsJalvaRelHistoryInteractor internal constructor(diProxyWrapper: KNDIProxyWrapper): KNAbstractUIInteractor<KNBetsJalvaRelHistoryAction, KNBetsJalvaRelHistoryInteractorDelegateProtocol>(diProxyWrapper), KNBetsJalvaRelHistoryInteractorProtocol {
    // region Variables
    private val betsJalvaRelHistoryWorker by instance<KNBetsJalvaRelHistoryWorkerProtocol>()
    private val betsJalvaRelHistoryTrackingWorker by instance<KNBetsJalvaRelHistoryTrackingWorkerProtocol>()
    /**
     * Holds the running load, so a repeated init cancels the earlier one before starting again.
     */
    private var initActionJob: Job? = null
    override val tag: String
        get() = "KNBetsJalvaRelHistoryInteractor"
    // endregion

    // region Functions
    override fun manageAction(action: KNBetsJalvaRelHistoryAction) {
        // Tracing happens before dispatch for all actions, including screen views, which need
        // nothing else.
        betsJalvaRelHistoryTrackingWorker.trace(action)

        when (action) {
            is KNBetsJalvaRelHistoryAction.KNInit -> init(action)
            is KNBetsJalvaRelHistoryAction.KNScreenView -> {}
            is KNBetsJalvaRelHistoryAction.KNRouting.KNDetails -> details(action)
        }
    }

    private fun init(action: KNBetsJalvaRelHistoryAction.KNInit) {
        initActionJob?.cancel()
        initActionJob = ioCoroutineScope.launch {
            // The three callbacks, going by their bodies, handle success with a proxy, failure and
            // logout.
            betsJalvaRelHistoryWorker.init({ proxy ->
                mainCoroutineScope.launch {
                    // The factory is resolved for each result, with the "ABO_PLUS" tag and the
                    // returned proxy as its argument.
                    val solviVexModelFactory by di.instance<KNSolviVexProxy, KNSolviVexModelFactoryProtocol>("ABO_PLUS", proxy)
                    val model = KNSolviVexModel(solviVexModelFactory.solviVexInProgressSection,
                        solviVexModelFactory.solviVexTerminatedSection,
                        solviVexModelFactory.solviVexEmptySection);
                    delegate?.get()?.init(action, model)
                }
            }, {
                mainCoroutineScope.launch {
                    delegate?.get()?.error(action, KNSolviVexErrorHelper.getGeneric(KNErrorPriorityEnum.HIGH))
                }
            }, {
                mainCoroutineScope.launch {
                    delegate?.get()?.logout()
                }
            })
        }
    }

    /**
     * Passes the action's proxy to the delegate on the main scope without further work.
     */
    private fun details(action: KNBetsJalvaRelHistoryAction.KNRouting.KNDetails) {
        mainCoroutineScope.launch {
            delegate?.get()?.goToDetails(action.proxy)
        }
    }
    // endregion
}
