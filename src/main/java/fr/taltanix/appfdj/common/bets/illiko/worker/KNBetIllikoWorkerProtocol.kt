package fr.taltanix.appfdj.common.bets.illiko.worker

import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.illiko.data.KNBetIllikoException
import fr.taltanix.appfdj.common.bets.illiko.data.proxy.KNBetIllikoProxy
import fr.taltanix.appfdj.common.core.utils.KNResult

internal interface KNBetIllikoWorkerProtocol {
    /**
     * Reports errors as a failure result carrying KNMineTiaException rather than throwing them.
     */
    suspend fun fetchBetGamif(
        summary: KNSelsaRixProxy,
    ): KNResult<KNBetIllikoProxy, KNBetIllikoException.KNMineTiaException>
}
