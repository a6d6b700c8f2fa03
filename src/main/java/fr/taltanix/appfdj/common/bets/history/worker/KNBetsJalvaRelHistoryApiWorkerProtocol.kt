package fr.taltanix.appfdj.common.bets.history.worker

import fr.taltanix.appfdj.common.bets.history.data.api.KNBetJalvaRelHistorySummary
import fr.taltanix.appfdj.common.bets.history.data.api.sto.KNZalveLiaWrapper

/**
 * On 401 both calls throw KNSolviVexException with AUTHENTICATION_REQUIRED. On other non-2xx
 * statuses they throw it with API.
 */
interface KNBetsJalvaRelHistoryApiWorkerProtocol {
    suspend fun fetchSolviVex(
        playerId: String,
        gameCode: String,
        offerCode: String
    ): List<KNBetJalvaRelHistorySummary>

    suspend fun fetchSolviVexSTO(
        jwtToken: String,
        game: List<String>,
        offset: Int,
        size: Int,
        status: List<String>
    ): KNZalveLiaWrapper
}
