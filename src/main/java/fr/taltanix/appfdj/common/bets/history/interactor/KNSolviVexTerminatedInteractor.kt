/*
 * Turns user actions on the terminated-bets list into worker calls on an IO scope and reports the
 * results to the delegate on the main scope. manageAction traces each action, then routes it: init
 * loads the list, edit triggers an update, a more-terminated action loads another page, and
 * details navigates at once. Each loading path cancels the other two jobs and its own before
 * launching, so a single load job is tracked at a time. Worker results are mapped into a
 * KNSolviVexTerminatedModel whose items each carry a details action for their own bet.
 */
package fr.taltanix.appfdj.common.bets.history.interactor

import fr.taltanix.appfdj.common.bets.history.data.proxy.KNSolviVexProxy
import fr.taltanix.appfdj.common.bets.history.model.KNBetHistoryModelFactoryProtocol
import fr.taltanix.appfdj.common.bets.history.model.KNSolviVexErrorHelper
import fr.taltanix.appfdj.common.bets.history.model.KNSolviVexTerminatedModel
import fr.taltanix.appfdj.common.bets.history.worker.KNSolviVexTerminatedTrackingWorkerProtocol
import fr.taltanix.appfdj.common.bets.history.worker.KNSolviVexTerminatedWorkerProtocol
import fr.taltanix.appfdj.common.core.data.error.KNErrorPriorityEnum
import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import fr.taltanix.appfdj.common.core.interactor.KNAbstractUIInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.kodein.di.instance

class KNSolviVexTerminatedInteractor(diProxyWrapper: KNDIProxyWrapper) :
    KNAbstractUIInteractor<KNSolviVexTerminatedAction, KNSolviVexTerminatedInteractorDelegateProtocol>(
        diProxyWrapper
    ),
    KNSolviVexTerminatedInteractorProtocol {

    private val solviVexTerminatedWorker: KNSolviVexTerminatedWorkerProtocol by instance()
    private val solviVexTerminatedTrackingWorker: KNSolviVexTerminatedTrackingWorkerProtocol by instance()
    /**
     * Factory bound under the "CLASSIC" tag; it builds one history row model per bet and pairs
     * each row with a KNDetails action for that bet.
     */
    private val betHistoryModelFactory: KNBetHistoryModelFactoryProtocol by instance("CLASSIC")

    /**
     * Handles to running loads; cancelling them stops an earlier load from delivering after a
     * newer one has started.
     */
    private var initActionJob: Job? = null
    private var editActionJob: Job? = null
    private var seeMoreActionJob: Job? = null

    override val tag: String = "KNSolviVexInteractor"

    override fun manageAction(action: KNSolviVexTerminatedAction) {
        // Tracing runs before dispatch, so every action is recorded, including screen views, which
        // trigger no other work.
        solviVexTerminatedTrackingWorker.trace(action)
        when (action) {

            is KNSolviVexTerminatedAction.KNScreenView -> {
            }

            is KNSolviVexTerminatedAction.KNInit -> {
                init(action)
            }

            is KNSolviVexTerminatedAction.KNEdit -> {
                edit()
            }

            is KNSolviVexTerminatedAction.KNRouting.KNDetails -> {
                details(action)
            }

            is KNSolviVexTerminatedAction.KNRouting.KNMoreTerminated -> {
                seeMore(action)
            }

        }
    }

    private fun init(action: KNSolviVexTerminatedAction.KNInit) {
        seeMoreActionJob?.cancel()
        editActionJob?.cancel()
        initActionJob?.cancel()
        // The worker runs on the IO scope, and each callback moves to the main scope before it
        // touches the delegate.
        initActionJob = ioCoroutineScope.launch {
            solviVexTerminatedWorker.init(
                { proxy ->
                    mainCoroutineScope.launch {
                        // The moreTerminated value from the proxy is passed through unchanged
                        // beside the mapped rows.
                        val model = KNSolviVexTerminatedModel(
                            proxy.terminated.map {
                                betHistoryModelFactory.getBetHistoryModel(
                                    it,
                                    KNSolviVexTerminatedAction.KNRouting.KNDetails(it)
                                )
                            },
                            proxy.moreTerminated
                        )
                        delegate?.get()?.init(action, model)
                    }
                }, {
                    mainCoroutineScope.launch {
                        // Any init failure reaches the delegate as a generic high-priority error,
                        // not as its cause.
                        delegate?.get()?.error(
                            action,
                            KNSolviVexErrorHelper.getGeneric(KNErrorPriorityEnum.HIGH)
                        )
                    }
                },
                { dispatchLogout() })
        }
    }

    private fun edit() {
        seeMoreActionJob?.cancel()
        initActionJob?.cancel()
        editActionJob?.cancel()
        editActionJob = ioCoroutineScope.launch {
            // The first callback is empty, so an edit reaches the delegate only through the logout
            // callback.
            solviVexTerminatedWorker.update({}, { dispatchLogout() })
        }
    }

    private fun seeMore(action: KNSolviVexTerminatedAction.KNRouting.KNMoreTerminated) {
        initActionJob?.cancel()
        editActionJob?.cancel()
        seeMoreActionJob?.cancel()
        seeMoreActionJob = ioCoroutineScope.launch {
            // Extra pages go to the delegate through update rather than init, and a failure gives
            // the retry-more error instead of the generic one.
            solviVexTerminatedWorker.seeMore(
                { dispatchUpdate(action, it) }, {
                    mainCoroutineScope.launch {
                        delegate?.get()?.error(
                            action,
                            KNSolviVexErrorHelper.retryMoreTerminated
                        )
                    }
                }, { dispatchLogout() })
        }
    }

    /**
     * Builds the same model as the init success path, but hands it to the delegate's update
     * method.
     */
    private fun dispatchUpdate(action: KNSolviVexTerminatedAction, proxy: KNSolviVexProxy) {
        mainCoroutineScope.launch {
            val model = KNSolviVexTerminatedModel(
                proxy.terminated.map {
                    betHistoryModelFactory.getBetHistoryModel(
                        it,
                        KNSolviVexTerminatedAction.KNRouting.KNDetails(it)
                    )
                },
                proxy.moreTerminated
            )
            delegate?.get()?.update(action, model)
        }
    }

    /**
     * Starts no worker call and no tracked job; it navigates with the bet proxy carried by the
     * action.
     */
    private fun details(action: KNSolviVexTerminatedAction.KNRouting.KNDetails) {
        mainCoroutineScope.launch {
            delegate?.get()?.goToDetails(action.proxy)
        }
    }

    /**
     * Launched on the main scope because callers invoke it from worker callbacks inside IO jobs.
     */
    private fun dispatchLogout() {
        mainCoroutineScope.launch {
            delegate?.get()?.logout()
        }
    }
}
