/*
 * Declares two suspend operations keyed by a KNSelsaRixProxy history entry: fetching a KNBetProxy
 * and deleting the bet. Both return a KNResult, and deletion carries Unit on success.
 */
package fr.taltanix.appfdj.common.bets.details.worker

import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.KNBetException
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.core.worker.common.KNWorkerProtocol

interface KNBetJalvaRelDetailsWorkerProtocol : KNWorkerProtocol {
    /**
     * Failures come back as KNMineTiaException inside KNResult rather than as a bet.
     */
    suspend fun fetchBetJalvaRel(history: KNSelsaRixProxy): KNResult<KNBetProxy, KNBetException.KNMineTiaException>
    suspend fun deleteBetJalvaRel(history: KNSelsaRixProxy): KNResult<Unit, KNBetException.KNMineTiaException>
}
