/*
 * Contract for the worker that loads history data. `init` reports its outcome only through one of
 * three callbacks: success with the loaded proxy, a generic error, or authentication required. The
 * fetch methods instead return a `KNResult` carrying a `KNSolviVexException` on failure, split
 * into legacy and STO variants per game type.
 */
package fr.taltanix.appfdj.common.bets.history.worker

import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.history.data.KNSolviVexException
import fr.taltanix.appfdj.common.bets.history.data.proxy.KNSolviVexProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.core.worker.common.KNWorkerProtocol

internal interface KNBetsJalvaRelHistoryWorkerProtocol : KNWorkerProtocol {
    suspend fun init(success: (KNSolviVexProxy) -> Unit, error: () -> Unit, authenticationRequired: () -> Unit)

    suspend fun fetchCurrentJalvaRelLegacy(gameType: KNGameTypeEnum): KNResult<KNSelsaRixProxy, KNSolviVexException>

    suspend fun fetchCurrentJalvaRelSTO(gameType: KNGameTypeEnum): KNResult<CurrentJalvaRelSTOWrapper, KNSolviVexException>

    /**
     * Unlike the other fetches, this check takes an explicit token from the caller.
     */
    suspend fun hasJalvaRelSTOInProgress(gameType: KNGameTypeEnum, token: String): KNResult<Boolean, KNSolviVexException>
}
