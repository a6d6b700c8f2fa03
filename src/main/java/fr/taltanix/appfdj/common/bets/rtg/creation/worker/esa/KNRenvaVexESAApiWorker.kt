/*
 * Posts a bet for validation to the bet validation betESA URL taken from the catalog, then turns
 * the reply into a KNBetESAResponse or a failure. The caller's request string is sent unchanged as
 * the body. The headers are built from the account region, the request id joined with its UTC
 * time, and the bearer token. The reply body is decoded twice: first as a KNBetEsaError to spot a
 * failure, then as the response on success.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.worker.esa

import fr.taltanix.appfdj.common.account.core.worker.KNAccountWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.KNBetException
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.esa.KNBetESAResponse
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.esa.KNBetEsaError
import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum
import fr.taltanix.appfdj.common.core.data.common.proxy.KNApiResponse
import fr.taltanix.appfdj.common.core.data.common.proxy.KNDefaultContentTypeEnum
import fr.taltanix.appfdj.common.core.data.common.proxy.KNRequestHttpMethod
import fr.taltanix.appfdj.common.core.data.common.proxy.toAcceptHeader
import fr.taltanix.appfdj.common.core.data.common.proxy.toContentTypeHeader
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.common.KNApiWorkerProtocol
import kotlinx.serialization.json.Json

internal class KNRenvaVexESAApiWorker(
    private val gameType: KNGameTypeEnum,
    private val apiWorker: KNApiWorkerProtocol,
    private val catalogWorker: KNCatalogWorkerProtocol,
    private val json: Json,
    private val accountWorker: KNAccountWorkerProtocol
): KNRenvaVexESAApiWorkerProtocol {
    companion object {}

    override suspend fun validateBet(
        token: String,
        requestId: String,
        requestUTC: String,
        request: String
    ): KNBetESAResponse {
        // The tag is "validateBet" followed by the game type's enum name, so each game type gets
        // its own tag. In X-Request-Id, a requestId "abc" and a requestUTC "t1" give "abc,t1".
        return apiWorker.execute(
            httpMethod = KNRequestHttpMethod.POST,
            url = catalogWorker.get().bet.api.validation.betESA,
            tag = "validateBet" + gameType.name,
            headers = mapOf(
                "X-Originator-Id" to accountWorker.region + ".5",
                "X-Request-Id" to requestId + "," + requestUTC,
                "Authorization" to "Bearer " + token,
                "X-Entry-Method" to "MOBILE",
                KNDefaultContentTypeEnum.APPLICATION_JSON.toAcceptHeader(),
                KNDefaultContentTypeEnum.APPLICATION_JSON.toContentTypeHeader()
            ),
            body = request
        ).let{
            // Any Throwable raised while decoding the error is caught and turned into null. A body
            // that does not parse as KNBetEsaError therefore does not fail the call by itself, and
            // a null body is decoded as an empty string.
            val error = try {
                json.decodeFromString<KNBetEsaError?>(
                    string = it.value ?: "")
            } catch (_: Throwable) { null }
            // Success needs both no decoded error and a 2xx status. Otherwise this throws
            // KNValidateException with an API failure type, whose betEsaError is the decoded error or
            // null.
            if (error == null && it.httpCode in 200..299)
                // This decode is not inside a try. A 2xx body that cannot be read as
                // KNBetESAResponse lets the serialization exception escape instead of
                // KNValidateException.
                json.decodeFromString(string = it.value ?: "")
            else
                throw KNBetException.KNValidateException(failureType = KNFailureTypeEnum.API, betEsaError = error)
        }
    }
}
