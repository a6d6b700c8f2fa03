package fr.taltanix.appfdj.common.bets.history.worker

import fr.taltanix.appfdj.common.bets.history.data.api.KNSolviVexData

internal interface KNSolviVexApiWorkerProtocol {
    /**
     * Non-2xx responses throw KNSolviVexException instead of returning data.
     */
    suspend fun fetchSolviVex(historyType: String, offset: String, count: String): KNSolviVexData
}
