/*
 * Fetches two kinds of bet history over HTTP and turns the replies into typed results. Each method
 * fills the placeholders of a URL template read from the catalog, sends a GET with its own headers
 * through the shared API worker, then decodes a JSON list from the body. A 401 becomes
 * KNSolviVexException with AUTHENTICATION_REQUIRED, and any other non-2xx status becomes the same
 * exception with API. The second method also handles an empty 204 reply and reads a total count
 * from a response header.
 */
package fr.taltanix.appfdj.common.bets.history.worker

import fr.taltanix.appfdj.common.bets.history.data.KNSolviVexException
import fr.taltanix.appfdj.common.bets.history.data.api.KNBetJalvaRelHistorySummary
import fr.taltanix.appfdj.common.bets.history.data.api.sto.KNZalveLia
import fr.taltanix.appfdj.common.bets.history.data.api.sto.KNZalveLiaWrapper
import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum
import fr.taltanix.appfdj.common.core.data.common.proxy.KNDefaultContentTypeEnum
import fr.taltanix.appfdj.common.core.data.common.proxy.KNRequestHttpMethod
import fr.taltanix.appfdj.common.core.data.common.proxy.toAcceptHeader
import fr.taltanix.appfdj.common.core.data.common.proxy.toApplicationContentTypeHeader
import fr.taltanix.appfdj.common.core.data.common.proxy.toContentTypeHeader
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.common.KNApiWorkerProtocol
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

/**
 * The API worker, catalog and Json instance are resolved from the Kodein container on first use,
 * so each must be bound in the DI passed in.
 */
internal class KNBetsJalvaRelHistoryApiWorker(override val di: DI) : KNBetsJalvaRelHistoryApiWorkerProtocol,
    DIAware {
    private val apiWorker by instance<KNApiWorkerProtocol>()
    private val catalogWorker by instance<KNCatalogWorkerProtocol>()
    private val json by instance<Json>()

    override suspend fun fetchSolviVex(
        playerId: String,
        gameCode: String,
        offerCode: String
    ): List<KNBetJalvaRelHistorySummary> {
        val requestMethod = KNRequestHttpMethod.GET
        val requestHeaders = mapOf(
            KNDefaultContentTypeEnum.ANY_ANY.toAcceptHeader(),
            KN_CONTENT_TYPE_ABO_PLUS_HISTORY.toApplicationContentTypeHeader()
        )
        // The backslash keeps the text "${player_id}" literal, so the catalog template must
        // contain that exact token; for example, playerId "P1" turns "/players/${player_id}" into
        // "/players/P1". Values are inserted without URL encoding.
        val requestUrl = catalogWorker.get().bet.api.aboPlushistory.replace("\${player_id}", playerId)
            .replace("\${game_code}", gameCode)
            .replace("\${offer_code}", offerCode)
        val response = apiWorker.execute(
            httpMethod = requestMethod,
            url = requestUrl,
            tag = "fetchSolviVex",
            headers = requestHeaders
        )
        // Any 2xx status, not only 200, is decoded as a list.
        if (response.httpCode in 200..299) {
            // A null body reaches the decoder as an empty string rather than null.
            val data = response.value ?: ""
            return json.decodeFromString(ListSerializer(KNBetJalvaRelHistorySummary.serializer()), data)
        } else if (response.httpCode == 401) {
            throw KNSolviVexException(
                "Session expirée",
                failureType = KNFailureTypeEnum.AUTHENTICATION_REQUIRED
            )
        } else {
            throw KNSolviVexException(failureType = KNFailureTypeEnum.API)
        }
    }

    override suspend fun fetchSolviVexSTO(
        token: String,
        gameNameList: List<String>,
        page: Int,
        size: Int,
        statusList: List<String>
    ): KNZalveLiaWrapper {
        val requestMethod = KNRequestHttpMethod.GET
        val requestHeaders = mapOf(
            "Authorization" to "Bearer $token",
            KNDefaultContentTypeEnum.APPLICATION_JSON.toAcceptHeader(),
            KNDefaultContentTypeEnum.APPLICATION_JSON.toContentTypeHeader(),
        )
        // Lists are joined with commas, so ["A","B"] fills ${game_name} with "A,B"; page and size
        // are written as decimal text.
        val requestUrl = catalogWorker.get().bet.api.velsaza.list.replace("\${game_name}", gameNameList.joinToString(","))
            .replace("\${page}", page.toString())
            .replace("\${size}", size.toString())
            .replace("\${status}", statusList.joinToString(","))
        val response = apiWorker.execute(
            httpMethod = requestMethod,
            url = requestUrl,
            tag = "fetchSolviVexSTO",
            headers = requestHeaders
        )
        if (response.httpCode in 200..299) {
            // A 204 reply is answered before decoding and yields an empty list with totalCount 0.
            return if (response.httpCode == 204) {
                KNZalveLiaWrapper(drawAnnualizations = listOf(), totalCount = 0)
            } else {
                val data = response.value ?: ""
                val items = json.decodeFromString(
                    deserializer = ListSerializer(KNZalveLia.serializer()),
                    string = data
                )
                // A "total-count" header of "42" gives 42. If the header or the header map is
                // absent, the count is 1. Text that is not an integer makes toInt throw
                // NumberFormatException.
                KNZalveLiaWrapper(drawAnnualizations = items, totalCount = response.headers?.get("total-count")?.toInt() ?: 1)
            }
        } else if (response.httpCode == 401) {
            throw KNSolviVexException(
                "Session expirée",
                failureType = KNFailureTypeEnum.AUTHENTICATION_REQUIRED
            )
        } else {
            throw KNSolviVexException(failureType = KNFailureTypeEnum.API)
        }
    }

    private companion object {
        /**
         * This is the vendor media type sent in the content-type header of fetchSolviVex only.
         */
        const val KN_CONTENT_TYPE_ABO_PLUS_HISTORY = "vnd.fgs.usr.players.recurrentpurchase.list-1+json"
    }
}
