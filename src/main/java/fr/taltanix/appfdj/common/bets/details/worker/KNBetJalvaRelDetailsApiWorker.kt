/*
 * Fetches and deletes bet details over HTTP through the injected API worker, using URL templates
 * read from the catalog with the bet, player or STO id substituted in. Each method builds its
 * headers and URL, runs one request, and then maps the HTTP status to a decoded body, a KNResult
 * or a thrown exception. The STO methods send a bearer token, while the other two methods send no
 * Authorization header.
 */
package fr.taltanix.appfdj.common.bets.details.worker

import fr.taltanix.appfdj.common.bets.details.data.api.KNBetJalvaRel
import fr.taltanix.appfdj.common.bets.history.data.KNSolviVexException
import fr.taltanix.appfdj.common.bets.history.data.api.sto.KNZalveLia
import fr.taltanix.appfdj.common.bets.rtg.core.data.KNBetException
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetError
import fr.taltanix.appfdj.common.bets.rtg.core.worker.manageMineTiaResponse
import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum
import fr.taltanix.appfdj.common.core.data.common.proxy.KNDefaultContentTypeEnum
import fr.taltanix.appfdj.common.core.data.common.proxy.KNRequestHttpMethod
import fr.taltanix.appfdj.common.core.data.common.proxy.toAcceptHeader
import fr.taltanix.appfdj.common.core.data.common.proxy.toApplicationContentTypeHeader
import fr.taltanix.appfdj.common.core.data.common.proxy.toContentTypeHeader
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.common.KNApiWorkerProtocol
import kotlinx.serialization.json.Json
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

/**
 * Kodein resolves the three dependencies lazily through `by instance()`, so a missing binding
 * fails on first use rather than at construction.
 */
public class KNBetJalvaRelDetailsApiWorker(override val di: DI) : KNBetJalvaRelDetailsApiWorkerProtocol, DIAware {

    // workers
    private val apiWorker: KNApiWorkerProtocol by instance()
    /**
     * get() is called at the start of every request, so URLs come from whatever catalog it returns
     * at that moment.
     */
    private val catalogWorker: KNCatalogWorkerProtocol by instance()

    // utils
    private val json: Json by instance()

    override suspend fun fetchBetJalvaRelDetails(id: String): KNBetJalvaRel {
        // Only the vendor media type is sent as the content type, with no Accept or Authorization
        // header.
        val headers = mapOf("vnd.lotsys.xs.rtg.subscription.detail-1+json".toApplicationContentTypeHeader())
        // The escaped `\${bet_id}` is the literal text and not a Kotlin template, so a URL ending
        // in `${bet_id}` with id "42" ends in "42"; if the placeholder is absent, the URL is used
        // unchanged.
        val url = catalogWorker.get().bet.api.jalvaRelDetails.replace("\${bet_id}", id)
        val response = apiWorker.execute(
            httpMethod = KNRequestHttpMethod.GET,
            url = url,
            tag = "fetchBetJalvaRelDetails",
            headers = headers
        )
        // A body that is empty or not an error payload makes the decode throw, and runCatching
        // turns that into a null betError instead of an exception.
        val betError = runCatching { json.decodeFromString<KNBetError?>(response.value.orEmpty()) }.getOrNull()
        // manageMineTiaResponse decides from the code and any parsed error; on success the same
        // body is decoded again as KNBetJalvaRel, and that decode can throw.
        return when (val result = manageMineTiaResponse(
            response.httpCode,
            betError
        )) {
            is KNResult.KNSuccess -> json.decodeFromString(response.value.orEmpty())
            is KNResult.KNFailure -> throw result.error
        }
    }

    override suspend fun fetchBetJalvaRelDetailSTO(token: String, id: String): KNZalveLia {
        val headers = mapOf(
            "Authorization" to "Bearer ${token}",
            KNDefaultContentTypeEnum.APPLICATION_JSON.toAcceptHeader(),
            KNDefaultContentTypeEnum.APPLICATION_JSON.toContentTypeHeader()
        )
        // The path differs from fetchBetJalvaRelDetails, and the placeholder here is `${id}`
        // rather than `${bet_id}`.
        val url = catalogWorker.get().bet.api.velsaza.detail.replace("\${id}", id)
        val response = apiWorker.execute(
            httpMethod = KNRequestHttpMethod.GET,
            url = url,
            tag = "fetchBetJalvaRelDetailSTO",
            headers = headers
        )
        // Statuses from 200 to 299 inclusive decode the body; a 2xx response with no body reaches
        // decodeFromString as an empty string.
        return when (response.httpCode) {
            in 200..299 -> json.decodeFromString(response.value.orEmpty())
            // 401 is told apart so callers can see AUTHENTICATION_REQUIRED, whereas 403 or 500
            // fall through to the API failure type.
            401 -> throw KNSolviVexException(message = "Session expirée", failureType = KNFailureTypeEnum.AUTHENTICATION_REQUIRED)
            else -> throw KNSolviVexException(failureType = KNFailureTypeEnum.API)
        }
    }

    override suspend fun deleteBetJalvaRelSTO(token: String, id: String): KNResult<Unit, KNBetException.KNMineTiaException> {
        val headers = mapOf(
            "Authorization" to "Bearer ${token}",
            KNDefaultContentTypeEnum.APPLICATION_JSON.toAcceptHeader(),
            KNDefaultContentTypeEnum.APPLICATION_JSON.toContentTypeHeader()
        )
        val url = catalogWorker.get().bet.api.velsaza.delete.replace("\${id}", id)

        // The delete is sent as a POST with an empty string body, unlike deleteBetJalvaRel, which
        // uses DELETE.
        val apiResponse = apiWorker.execute(
            httpMethod = KNRequestHttpMethod.POST,
            url = url,
            tag = "deleteBetJalvaRelSTO",
            headers = headers,
            body = ""
        )

        // Only success is ever returned; non-2xx codes are thrown as KNSolviVexException, so
        // callers must both catch and check the result.
        return when (apiResponse.httpCode) {
            in 200..299 -> KNResult.success(Unit)
            401 -> throw KNSolviVexException(message = "Session expirée", failureType = KNFailureTypeEnum.AUTHENTICATION_REQUIRED)
            else -> throw KNSolviVexException(failureType = KNFailureTypeEnum.API)
        }
    }

    override suspend fun deleteBetJalvaRel(playerId: String, id: String): KNResult<Unit, KNBetException.KNMineTiaException> {
        // Both placeholders are replaced in order, and each replace covers every occurrence of its
        // placeholder.
        val url = catalogWorker.get().bet.api.jalvaRelDelete
            .replace(oldValue = "\${bet_id}", newValue = id)
            .replace(oldValue = "\${player_id}", newValue = playerId)

        val apiResponse =  apiWorker.execute(
            httpMethod = KNRequestHttpMethod.DELETE,
            url = url,
            tag = "deleteBetJalvaRel"
        )

        // Unlike the STO variant, this mapping returns failures as KNResult.failure and does not
        // throw, so a 401 yields a failure carrying AUTHENTICATION_REQUIRED.
        return when (apiResponse.httpCode) {
            in 200..299 -> KNResult.success(Unit)
            401 -> KNResult.failure(KNBetException.KNMineTiaException(message = "Session expirée", failureType = KNFailureTypeEnum.AUTHENTICATION_REQUIRED))
            else -> KNResult.failure(KNBetException.KNMineTiaException(failureType = KNFailureTypeEnum.API))
        }
    }

    public companion object
}
