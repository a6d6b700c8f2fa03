/*
 * Sealed contract implemented by KNAccountBetWorker: connection state, a bet authorization check
 * that reports failure reasons as masks, and JWT token retrieval.
 */
package fr.taltanix.appfdj.common.account.bet.worker

import fr.taltanix.appfdj.common.account.bet.data.KNAccountBetException
import fr.taltanix.appfdj.common.account.bet.data.KNJWTTokenException
import fr.taltanix.appfdj.common.core.utils.KNResult

sealed interface KNAccountBetWorkerProtocol {
    fun isConnected(): Boolean

    suspend fun isBetAuthorized(betAmount: Long): KNResult<Unit, KNAccountBetException>

    suspend fun fetchJWTToken(): KNResult<String, KNJWTTokenException>
}
