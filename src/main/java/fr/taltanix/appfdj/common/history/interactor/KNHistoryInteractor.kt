/*
 * Turns history-screen actions into delegate calls. Each action is first passed to the tracking
 * worker, then routed by type. Init and edit launch a job on the IO scope that runs a history
 * worker method. The worker calls back with a state diff, which dispatchInit or dispatchUpdate
 * turns into a model plus an update sequence and posts to the delegate on the main scope. The two
 * job fields are shared by init and edit, so a new load cancels any load still running.
 */
package fr.taltanix.appfdj.common.history.interactor

import fr.taltanix.appfdj.common.bets.history.data.proxy.KNSolviVexProxy
import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import fr.taltanix.appfdj.common.core.interactor.KNAbstractUIInteractor
import fr.taltanix.appfdj.common.history.model.KNHistoryModelFactoryProtocol
import fr.taltanix.appfdj.common.history.model.KNHistoryModelProtocol
import fr.taltanix.appfdj.common.history.worker.KNHistoryDiffProxy
import fr.taltanix.appfdj.common.history.worker.KNHistoryTrackingWorkerProtocol
import fr.taltanix.appfdj.common.history.worker.KNHistoryWorkerProtocol
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.kodein.di.instance

class KNHistoryInteractor(diProxyWrapper: KNDIProxyWrapper) :
    KNAbstractUIInteractor<KNHistoryAction, KNHistoryInteractorDelegateProtocol>(diProxyWrapper), KNHistoryInteractorProtocol {
    // region Private Field(s)
    override val tag: String = "KNHistoryInteractor"
    private val historyWorker: KNHistoryWorkerProtocol by di.instance()
    private val historyModelUpdateSequencer: KNHistoryModelUpdateSequencerProtocol by di.instance()
    private val historyTrackingWorker: KNHistoryTrackingWorkerProtocol by di.instance()
    private val historyModelFactory: KNHistoryModelFactoryProtocol by di.instance()
    /**
     * At most one load should be live: init and edit each cancel both jobs before storing their
     * own.
     */
    private var initActionJob: Job? = null
    private var editActionJob: Job? = null

    // endregion
// region Private method(s)
    private fun details(action: KNHistoryAction.KNRouting.KNBetAction.KNDetails) {
        // The worker receives the bet proxy and three routing callbacks, and decides which one to
        // invoke. Each callback hops to the main scope before it touches the delegate.
        historyWorker.mineTia(
            action.proxy,
            {
                mainCoroutineScope.launch {
                    delegate?.get()?.goToBingoRoom(it)
                }
            },
            {
                mainCoroutineScope.launch {
                    delegate?.get()?.goToIllikoGame(it)
                }
            }
        ) {
            mainCoroutineScope.launch {
                delegate?.get()?.goToDetails(it)
            }
        }
    }

    /**
     * Builds the model from the new state only. The sequencer's init receives the logged flag plus
     * the old and new states, so the delegate can apply the difference rather than redraw from
     * scratch.
     */
    internal fun dispatchInit(action: KNHistoryAction, stateDiff: KNHistoryDiffProxy) {
        val model = getModel(stateDiff.newState)
        val updates = historyModelUpdateSequencer.init(
            stateDiff.logged,
            stateDiff.oldState,
            stateDiff.newState
        )
        mainCoroutineScope.launch {
            delegate?.get()?.init(action, model, updates)
        }
    }

    /**
     * Mirrors dispatchInit but asks the sequencer for an update sequence and calls the delegate's
     * update instead of init.
     */
    internal fun dispatchUpdate(action: KNHistoryAction, stateDiff: KNHistoryDiffProxy) {
        val model = getModel(stateDiff.newState)
        val updates = historyModelUpdateSequencer.update(
            stateDiff.logged,
            stateDiff.oldState,
            stateDiff.newState
        )
        mainCoroutineScope.launch {
            delegate?.get()?.update(action, model, updates)
        }
    }

    private fun edit(action: KNHistoryAction.KNEdit) {
        // Cancelling the init job as well means an edit started during the initial load stops that
        // load's callbacks from reaching the delegate after this job's results.
        initActionJob?.cancel()
        editActionJob?.cancel()
        editActionJob = ioCoroutineScope.launch {
            historyWorker.update(
                action.forceRefresh,
                {
                    dispatchInit(action, it)
                },
                {
                    dispatchUpdate(action, it)
                },
                {
                    mainCoroutineScope.launch {
                        delegate?.get()?.logout()
                    }
                }
            )
        }
    }

    // endregion
// region Private method(s)
    private fun getModel(state: KNSolviVexProxy): KNHistoryModelProtocol {
        return historyModelFactory.getHistoryModel(state)
    }

    private fun init(action: KNHistoryAction.KNInit) {
        // The cancel order is reversed relative to edit, but the effect is the same: both earlier
        // jobs stop before the new one is stored.
        editActionJob?.cancel()
        initActionJob?.cancel()
        initActionJob = ioCoroutineScope
            .launch {
                historyWorker.init(
                    {
                        dispatchInit(action, it)
                    },
                    {
                        dispatchUpdate(action, it)
                    },
                    {
                        mainCoroutineScope.launch {
                            delegate?.get()?.logout()
                        }
                    }
                )
            }
    }
    // endregion
// region Override method(s) - abstract(KNAbstractUIInteractor)
    override fun manageAction(action: KNHistoryAction) {
        // Tracing runs for every action, including screen views that are otherwise ignored.
        historyTrackingWorker.trace(action)
        when (action) {
            is KNHistoryAction.KNInit -> init(action)
            is KNHistoryAction.KNEdit -> edit(action)
            is KNHistoryAction.KNRouting.KNBetAction.KNDetails -> details(action)
            is KNHistoryAction.KNRouting.KNBetAction.KNMoreTerminated -> {
                // Unlike the other routes, this call is not moved onto the main scope, so it runs
                // on whichever thread called manageAction.
                delegate?.get()?.goToMoreTerminated()
            }
            is KNHistoryAction.KNScreenView -> Unit
            is KNHistoryAction.KNRouting.KNServiceClient -> delegate?.get()?.goToServiceClient(action.number)
        }
    }
    // endregion
}
