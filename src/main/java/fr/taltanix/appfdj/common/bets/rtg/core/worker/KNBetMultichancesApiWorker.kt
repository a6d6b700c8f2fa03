/*
 * Fetches Multichances data from the bet API. Each call reads its path from the catalog, builds
 * headers, runs the request through apiWorker and decodes the body with the shared Json instance.
 * Both methods first try to parse the body as a KNBetError, so an error payload can be attached to
 * the thrown exception; if that parse fails, the error is null. Decoding errors on the success
 * path reach the caller.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.worker

import fr.taltanix.appfdj.common.bets.history.extension.toDrawOfferGameNameRequest
import fr.taltanix.appfdj.common.bets.rtg.core.config.KNBetApiHelperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.KNBetException
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetError
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetMultichancesPack
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNPacktypeRemote
import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum
import fr.taltanix.appfdj.common.core.data.common.proxy.KNApiResponse
import fr.taltanix.appfdj.common.core.data.common.proxy.KNDefaultContentTypeEnum
import fr.taltanix.appfdj.common.core.data.common.proxy.KNRequestHttpMethod
import fr.taltanix.appfdj.common.core.data.common.proxy.toAcceptHeader
import fr.taltanix.appfdj.common.core.data.common.proxy.toContentTypeHeader
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.common.KNApiWorkerProtocol
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class KNBetMultichancesApiWorker(
    private val gameType: KNGameTypeEnum,
    private val apiWorker: KNApiWorkerProtocol,
    private val betApiHelper: KNBetApiHelperProtocol,
    private val catalogWorker: KNCatalogWorkerProtocol,
    private val json: Json,
) : KNBetMultichancesApiWorkerProtocol {

    // Endpoints
    override suspend fun fetchMultichancesDetails(id: String): KNBetMultichancesPack {
        val method: KNRequestHttpMethod = KNRequestHttpMethod.GET
        // Content-Type and Accept come from the per-game configuration for the details endpoint,
        // and that configuration is read once for each header.
        val headers: Map<String, String> = mapOf(
            betApiHelper.getGameConfig(gameType).multichancesDetails.contentType.toContentTypeHeader(),
            betApiHelper.getGameConfig(gameType).multichancesDetails.accept.toAcceptHeader()
        )
        // The escaped dollar keeps Kotlin from interpolating, so the literal ${bet_id} text in the
        // catalog path is swapped for the id.
        val path: String = catalogWorker.get().bet.api.multichances.details
            .replace("\${bet_id}", id)
        // The tag joins the method name with the enum constant's name, so each game type gets a
        // distinct request name.
        val requestName: String = "fetchMultichancesDetails${gameType.name}"

        val apiResponse: KNApiResponse = apiWorker.execute(
            httpMethod = method,
            url = path,
            tag = requestName,
            headers = headers
        )

        // A null body becomes an empty string, which fails to parse as an error, so apiError is
        // null.
        val bodyAsString: String = apiResponse.value ?: ""
        val apiError = runCatching {
            json.decodeFromString<KNBetError?>(bodyAsString)
        }.getOrNull()
        // The HTTP code and the parsed error decide the outcome: callers get either a decoded pack
        // or the failure's error thrown.
        return when (val result = manageMineTiaResponse(
            httpCode = apiResponse.httpCode,
            betError = apiError
        )) {
            is KNResult.KNSuccess -> json.decodeFromString<KNBetMultichancesPack>(bodyAsString)
            is KNResult.KNFailure -> throw result.error
        }
    }


    /**
     * The gameType parameter shadows the constructor field, and only the parameter is used here.
     */
    override suspend fun fetchPacktypesConfig(gameType: KNGameTypeEnum): List<KNPacktypeRemote> {
        val rawPath: String = catalogWorker.get().bet.api.betGameConfig.packTypes
        val method: KNRequestHttpMethod = KNRequestHttpMethod.GET
        // JSON is fixed here instead of being read from the game config, and it is used for both
        // headers.
        val contentType: KNDefaultContentTypeEnum = KNDefaultContentTypeEnum.APPLICATION_JSON
        val headers: Map<String, String> = mapOf(
            contentType.toAcceptHeader(),
            contentType.toContentTypeHeader()
        )
        // When the path has no ${game_name} text, the name is appended as a query parameter, e.g.
        // "<path>?game_name=<name>".
        val path: String = if (rawPath.contains("\${game_name}")) {
            rawPath.replace("\${game_name}", gameType.toDrawOfferGameNameRequest())
        } else {
            "$rawPath?game_name=${gameType.toDrawOfferGameNameRequest()}"
        }
        val requestName: String = "fetchPacktypesConfig${gameType.name}"
        val apiResponse: KNApiResponse = apiWorker.execute(
            httpMethod = method,
            url = path,
            tag = requestName,
            headers = headers
        )
        val bodyAsString: String = apiResponse.value ?: ""
        val apiError = runCatching {
            json.decodeFromString<KNBetError?>(bodyAsString)
        }.getOrNull()

        // Any status outside 200..299 throws with the parsed error, which may be null. Success
        // bodies are decoded as a list.
        return if (apiResponse.httpCode !in 200..299) {
            throw KNBetException.KNConfigMultichancesException(
                betError = apiError,
                failureType = KNFailureTypeEnum.API
            )
        } else {
            json.decodeFromString<List<KNPacktypeRemote>>(bodyAsString)
        }
    }
}
