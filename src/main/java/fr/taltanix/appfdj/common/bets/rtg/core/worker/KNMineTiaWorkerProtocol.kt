/*
 * Declares two calls that load one bet into a KNBetProxy by numeric id; only the second takes a
 * state config.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.worker

import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.KNBetException
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.core.utils.KNResult

/**
 * Both calls return a KNResult carrying KNMineTiaException instead of throwing.
 */
interface KNMineTiaWorkerProtocol {
    suspend fun fetchBet(
      id: Long,
      history: KNSelsaRixProxy
    ): KNResult<KNBetProxy, KNBetException.KNMineTiaException>
    /**
     * Unlike fetchBet, the history argument is optional here and defaults to null, while a
     * KNBetStateConfigProxy is required.
     */
    suspend fun fetchMineTia(
      id: Long,
      betConfig: KNBetStateConfigProxy,
      history: KNSelsaRixProxy? = null
    ): KNResult<KNBetProxy, KNBetException.KNMineTiaException>
}
