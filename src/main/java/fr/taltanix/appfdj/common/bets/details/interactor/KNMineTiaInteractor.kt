/*
 * Loads the details of one bet for the details page, picks a tracking worker from DI to match the
 * bet, then hands the result to dispatchInit. init fetches the bet through mineTiaWorker from the
 * stored history, while initWithBet builds the details proxy from a bet the action already
 * carries. Both first cancel any running edit or init job, then launch on MainDispatcher in
 * GlobalScope with an exception handler built for that action. The chosen worker is kept in
 * mineTiaTrackingWorker for later actions.
 */
package fr.taltanix.appfdj.common.bets.details.interactor

import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.details.worker.KNBetJalvaRelDetailsTrackingWorker
import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaTrackingWorker
import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaTrackingWorkerProtocol
import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaErrorHelper
import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum
import fr.taltanix.appfdj.common.core.data.error.KNErrorPriorityEnum
import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import fr.taltanix.appfdj.common.core.utils.MainDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.kodein.di.instance

/**
 * The history proxy supplies the game type to the base class and is kept as the source for
 * fetching or building the details.
 */
class KNMineTiaInteractor(diProxyWrapper: KNDIProxyWrapper, private val history: KNSelsaRixProxy) :
    KNAbstractMineTiaInteractor(
        diProxyWrapper,
        history.gameType,
        KNMineTiaPageEnum.DETAILS,
        history
    ) {

    override fun init(action: KNMineTiaAction.KNInit) {
        // Both jobs are cancelled so an earlier edit or init coroutine is stopped before the new
        // init job replaces initActionJob.
        editActionJob?.cancel()
        initActionJob?.cancel()
        initActionJob = GlobalScope.launch(MainDispatcher + getExceptionHandler(action)) {
            mineTiaWorker.fetchBet(
                history,
                {
                    // Jalva-rel bets get the worker tagged "ABO_PLUS", whose args carry no page
                    // enum; all others get the "CLASSIC" worker, built with the DETAILS page.
                    if (it.bet.jalvaRel) {
                        val worker: KNMineTiaTrackingWorkerProtocol by di.instance(
                            tag = "ABO_PLUS",
                            arg = KNBetJalvaRelDetailsTrackingWorker.KNArgs(
                                history.gameType,
                                it
                            )
                        )
                        mineTiaTrackingWorker = worker
                    } else {
                        val worker: KNMineTiaTrackingWorkerProtocol by di.instance(
                            tag = "CLASSIC",
                            arg = KNMineTiaTrackingWorker.KNArgs(
                                history.gameType,
                                KNMineTiaPageEnum.DETAILS,
                                it
                            )
                        )
                        mineTiaTrackingWorker = worker
                    }
                    mineTia = it
                    // The same fetched proxy is passed as both arguments to dispatchInit.
                    dispatchInit(action, it, it)
                    // A pending screen view is sent only once, after the tracking worker and
                    // mineTia are set. The flag is then cleared so later inits don't repeat it.
                    if (forceScreenViewTracking) {
                        manageAction(KNMineTiaAction.KNScreenView)
                        forceScreenViewTracking = false
                    }
                },
                {
                    // A failure that requires authentication logs the user out through the
                    // delegate; any other failure is logged and reported as an error.
                    if (it.failureType == KNFailureTypeEnum.AUTHENTICATION_REQUIRED) {
                        mainCoroutineScope.launch {
                            delegate?.get()?.logout()
                        }
                    } else {
                        logger.logError(tag, "erreur init ", it)
                        mainCoroutineScope.launch {
                            delegate?.get()?.error(
                                action,
                                if (history.isJalvaRel) {
                                    KNMineTiaErrorHelper.getJalvaRelInitError()
                                } else {
                                    KNMineTiaErrorHelper.getGeneric(KNErrorPriorityEnum.HIGH)
                                }
                            )
                        }
                    }
                }
            )
        }
    }

    override fun initWithBet(action: KNMineTiaAction.KNInitWithBet) {
        editActionJob?.cancel()
        initActionJob?.cancel()
        initActionJob = GlobalScope.launch(MainDispatcher + getExceptionHandler(action)) {
            // let binds the interactor to it, so the calls below target the interactor and not the
            // coroutine scope.
            this@KNMineTiaInteractor.let {
                val bet = action.bet
                val detailsProxy = it.mineTiaWorker.toMineTiaProxy(
                    bet,
                    it.history
                )
                if (bet.jalvaRel) {
                    val worker: KNMineTiaTrackingWorkerProtocol by di.instance(
                        tag = "ABO_PLUS",
                        arg = KNBetJalvaRelDetailsTrackingWorker.KNArgs(
                            history.gameType,
                            detailsProxy
                        )
                    )
                    it.mineTiaTrackingWorker = worker
                } else {
                    val worker: KNMineTiaTrackingWorkerProtocol by di.instance(
                        tag = "CLASSIC",
                        arg = KNMineTiaTrackingWorker.KNArgs(
                            history.gameType,
                            KNMineTiaPageEnum.DETAILS,
                            detailsProxy
                        )
                    )
                    it.mineTiaTrackingWorker = worker
                }
                // The action is traced right away with the new worker, before dispatchInit, since
                // the bet is already in hand.
                it.mineTiaTrackingWorker?.trace(action)
                it.dispatchInit(action, detailsProxy, detailsProxy)
            }
        }
    }
}
