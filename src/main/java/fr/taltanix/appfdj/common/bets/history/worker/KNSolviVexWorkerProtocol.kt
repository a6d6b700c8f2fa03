/*
 * Suspending contract for fetching mixed or terminated bet history, each returning a KNResult
 * whose failure is a KNSolviVexException.
 */
package fr.taltanix.appfdj.common.bets.history.worker

import fr.taltanix.appfdj.common.bets.history.data.KNSolviVexException
import fr.taltanix.appfdj.common.bets.history.data.proxy.KNSolviVexProxy
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.core.worker.common.KNWorkerProtocol

interface KNSolviVexWorkerProtocol: KNWorkerProtocol {
    suspend fun fetchBetHistoryMixed(forceRefresh: Boolean): KNResult<KNSolviVexProxy, KNSolviVexException>
    suspend fun fetchBetHistoryTerminated(): KNResult<KNSolviVexProxy, KNSolviVexException>

    /**
     * The terminated worker calls this before its first fetch so that results restart.
     */
    fun resetBetTerminatedProgressionState()

    fun clearHistory()
}
