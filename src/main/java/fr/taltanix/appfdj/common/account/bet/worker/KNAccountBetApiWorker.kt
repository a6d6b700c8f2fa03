/*
 * Requests a JWT access token by POSTing an empty body to the jwt endpoint read from the catalog,
 * with a vendor JSON accept header. The HTTP status is then turned into a KNResult: a 2xx body is
 * decoded as JWTToken and its accessToken returned, 401 becomes an authentication-required
 * failure, and any other status becomes an API failure. Decoding exceptions are not caught here;
 * KNAccountBetWorker catches them.
 */
package fr.taltanix.appfdj.common.account.bet.worker

import fr.taltanix.appfdj.common.account.bet.data.KNJWTTokenException
import fr.taltanix.appfdj.common.account.bet.data.api.JWTToken
import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum
import fr.taltanix.appfdj.common.core.data.common.proxy.KNRequestHttpMethod
import fr.taltanix.appfdj.common.core.data.common.proxy.toApplicationAcceptHeader
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.common.KNApiWorkerProtocol
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class KNAccountBetApiWorker(
    private val apiWorker: KNApiWorkerProtocol,
    private val catalogWorker: KNCatalogWorkerProtocol,
    private val json: Json
): KNAccountBetApiWorkerProtocol
{
    override suspend fun fetchJWTToken(): KNResult<String, KNJWTTokenException> {
        val result = apiWorker.execute(
            KNRequestHttpMethod.POST,
            catalogWorker.get().account.api.jwt,
            "fetchJWTToken",
            mapOf("vnd.fgs.usr.jwt-1+json".toApplicationAcceptHeader()),
            "",
        )
        // The whole 200..299 range counts as success, so a 201 or 204 is also decoded as a token
        // body.
        return when(result.httpCode) {
            in 200..299 -> {
                // Décodage de la réponse
                val accountResponse = json.decodeFromString<JWTToken>(result.value ?: "")
                KNResult.KNSuccess(accountResponse.accessToken)
            }

            // Only 401 is mapped to an expired session; a 403 falls through to the generic API
            // failure.
            401 -> {
                KNResult.failure(KNJWTTokenException(
                    message = "Session expirée",
                    failureType = KNFailureTypeEnum.AUTHENTICATION_REQUIRED
                ))
            }

            else -> {
                KNResult.failure(KNJWTTokenException(failureType = KNFailureTypeEnum.API))
            }
        }
    }
}
