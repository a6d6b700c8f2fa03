/*
 * Loads and shows the details of one bet on the deep details page, using the history and bet
 * proxies given at construction. `init` cancels any running jobs and starts a main-dispatcher
 * coroutine that asks `mineTiaWorker` to fetch the deep bet. On success it picks a tracking worker
 * from DI and dispatches the init with the result. It then sends a pending screen view once. On
 * failure it either asks the delegate to log out or reports a high-priority generic error.
 */
package fr.taltanix.appfdj.common.bets.details.interactor

import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaErrorHelper
import fr.taltanix.appfdj.common.bets.details.worker.KNBetJalvaRelDetailsTrackingWorker
import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaDrawProxy
import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaTrackingWorker
import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaTrackingWorkerProtocol
import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum
import fr.taltanix.appfdj.common.core.data.error.KNErrorPriorityEnum
import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import fr.taltanix.appfdj.common.core.utils.MainDispatcher
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.kodein.di.instance

/**
 * Opt-in is required because `init` launches on `GlobalScope`, a delicate coroutine API.
 */
@OptIn(DelicateCoroutinesApi::class)
class KNMineTiaDeepInteractor(
    diProxyWrapper: KNDIProxyWrapper,
    private val history: KNSelsaRixProxy,
    private val bet: KNMineTiaDrawProxy
) : KNAbstractMineTiaInteractor(
    diProxyWrapper = diProxyWrapper,
    gameType = bet.bet.gameType,
    page = KNMineTiaPageEnum.DETAILS_DEEP,
    history = history
) {
    override fun init(
        action: KNMineTiaAction.KNInit
    ) {
        // Both the edit job and any earlier init job are cancelled before a new fetch starts, so
        // only the newest init can reach `dispatchInit`.
        editActionJob?.cancel()
        initActionJob?.cancel()
        // The job is kept in `initActionJob` so that the next `init` can cancel it; the exception
        // handler is built from this action.
        initActionJob = GlobalScope.launch(MainDispatcher + getExceptionHandler(action)) {
            mineTiaWorker.fetchBetDeep(
                history = history,
                bet = bet,
                success = { workerResult ->
                    when {
                        // Bets flagged `jalvaRel` get the "ABO_PLUS" tracking worker, built from
                        // the game type and the fetched result; every other bet gets the "CLASSIC"
                        // worker, which also receives the DETAILS_DEEP page.
                        bet.bet.jalvaRel -> {
                            val trackingWorker: KNMineTiaTrackingWorkerProtocol by di.instance(
                                tag = "ABO_PLUS",
                                arg = KNBetJalvaRelDetailsTrackingWorker.KNArgs(bet.bet.gameType, workerResult)
                            )
                            // `by di.instance` is a lazy Kodein delegate, so the instance is
                            // resolved when it is read here.
                            mineTiaTrackingWorker = trackingWorker
                        }
                        else -> {
                            val trackingWorker: KNMineTiaTrackingWorkerProtocol by di.instance(
                                tag = "CLASSIC",
                                arg = KNMineTiaTrackingWorker.KNArgs(
                                    bet.bet.gameType,
                                    KNMineTiaPageEnum.DETAILS_DEEP,
                                    workerResult
                                )
                            )
                            mineTiaTrackingWorker = trackingWorker
                        }
                    }
                    dispatchInit(action, workerResult, workerResult)
                    if (forceScreenViewTracking) {
                        manageAction(action = KNMineTiaAction.KNScreenView)
                        forceScreenViewTracking = false
                    }
                },
                error = { error ->
                    if (error.failureType == KNFailureTypeEnum.AUTHENTICATION_REQUIRED) {
                        mainCoroutineScope.launch {
                            // If `delegate` or the value returned by `get()` is null, the call is
                            // skipped.
                            delegate?.get()?.logout()
                        }
                    } else {
                        logger.logError(tag = tag, message = "erreur init ", throwable = error)
                        mainCoroutineScope.launch {
                            delegate?.get()?.error(
                                mineTiaAction = action,
                                mineTiaErrorModel = KNMineTiaErrorHelper.getGeneric(KNErrorPriorityEnum.HIGH)
                            )
                        }
                    }
                })
        }
    }

    /**
     * The action's contents are ignored; the bet comes from the constructor, so the plain init
     * path is reused.
     */
    override fun initWithBet(action: KNMineTiaAction.KNInitWithBet) {
        init(KNMineTiaAction.KNInit)
    }
}
