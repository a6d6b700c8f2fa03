/*
 * Sealed contract for the API call that fetches a JWT access token, implemented by
 * KNAccountBetApiWorker.
 */
package fr.taltanix.appfdj.common.account.bet.worker

import fr.taltanix.appfdj.common.account.bet.data.KNJWTTokenException
import fr.taltanix.appfdj.common.core.utils.KNResult

sealed interface KNAccountBetApiWorkerProtocol {

    suspend fun fetchJWTToken(): KNResult<String, KNJWTTokenException>
}
