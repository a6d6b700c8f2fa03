/*
 * Declares the contract for turning a bet summary into a detailed bingo bet. Implementations
 * report failure as a KNResult value carrying KNMineTiaException instead of throwing.
 */
package fr.taltanix.appfdj.common.bets.bingo.worker

import fr.taltanix.appfdj.common.bets.bingo.data.KNBetBingoException
import fr.taltanix.appfdj.common.bets.bingo.data.proxy.KNBetBingoProxy
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.core.worker.common.KNWorkerProtocol

interface KNBetBingoWorkerProtocol : KNWorkerProtocol {
    /**
     * Failures are returned as a KNResult failure carrying KNMineTiaException, not thrown.
     */
    suspend fun fetchBet(summary: KNSelsaRixProxy): KNResult<KNBetBingoProxy, KNBetBingoException.KNMineTiaException>
}
