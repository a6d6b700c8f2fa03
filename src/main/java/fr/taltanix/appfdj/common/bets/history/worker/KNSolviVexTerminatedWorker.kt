/*
 * Loads terminated bet history on a coroutine scope and reports each outcome through the caller's
 * callbacks instead of a return value. init and seeMore both require a connected account and then
 * share one fetch path. init first resets the terminated progression state, while seeMore keeps
 * whatever state the history worker holds and so continues from it. On failure, an
 * authentication-required error logs out and clears the history, and any other error is logged.
 * Callbacks from init and seeMore run inside the launched coroutine, not on the caller's thread.
 */
package fr.taltanix.appfdj.common.bets.history.worker

import fr.taltanix.appfdj.common.account.core.worker.KNAccountWorkerProtocol
import fr.taltanix.appfdj.common.bets.history.data.KNSolviVexException
import fr.taltanix.appfdj.common.bets.history.data.proxy.KNSolviVexProxy
import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum
import fr.taltanix.appfdj.common.core.utils.IODispatcher
import fr.taltanix.appfdj.common.core.utils.KNLoggerProtocol
import fr.taltanix.appfdj.common.core.utils.KNResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNSolviVexTerminatedWorker(override val di: DI): KNSolviVexTerminatedWorkerProtocol, DIAware {
    private val logger: KNLoggerProtocol by instance()
    private val betHistoryWorker: KNSolviVexWorkerProtocol by instance()
    private val accountWorker: KNAccountWorkerProtocol by instance()
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later init or seeMore
     * calls can still run.
     */
    private val ioCoroutineScope = CoroutineScope(IODispatcher + SupervisorJob())

    private suspend fun fetHistory(success: (KNSolviVexProxy) -> Unit, error: () -> Unit, authenticationRequired: () -> Unit) {

        val result = betHistoryWorker.fetchBetHistoryTerminated()

        when (result){
            is KNResult.KNSuccess -> success(result.value)
            is KNResult.KNFailure -> {
                val failure = result.error as KNSolviVexException
                if(failure.failureType == KNFailureTypeEnum.AUTHENTICATION_REQUIRED){
                    // Logout and clearHistory finish before authenticationRequired, so the caller
                    // is notified only after the session and the stored history are gone.
                    accountWorker.logout()
                    betHistoryWorker.clearHistory()
                    authenticationRequired()
                }else{
                    logger.logError(
                        tag = KNSolviVexTerminatedWorker::class.java.simpleName,
                        message = "erreur load bets ",
                        throwable = failure
                    )
                    error()
                }
            }
        }
    }

    override fun init(
        success: (KNSolviVexProxy) -> Unit,
        error: () -> Unit,
        authenticationRequired: () -> Unit
    ) {
        ioCoroutineScope.launch {
            if (accountWorker.isConnected) {
                // The reset must come before the fetch, otherwise init would resume from an
                // earlier seeMore's progression.
                betHistoryWorker.resetBetTerminatedProgressionState()
                fetHistory(success = success, error = error, authenticationRequired = authenticationRequired)
            } else {
                authenticationRequired()
            }
        }

    }

    override fun seeMore(
        success: (KNSolviVexProxy) -> Unit,
        error: () -> Unit,
        authenticationRequired: () -> Unit
    ) {
        ioCoroutineScope.launch {
            if (accountWorker.isConnected) {
                fetHistory(success = success, error = error, authenticationRequired = authenticationRequired)
            } else {
                authenticationRequired()
            }
        }
    }

    /**
     * Launches nothing and fetches nothing: it checks the connection synchronously and calls one
     * callback on the caller's thread.
     */
    override fun update(success: () -> Unit, authenticationRequired: () -> Unit) {
        if (accountWorker.isConnected) {
            success()
        } else {
            authenticationRequired()
        }
    }

    companion object
}
