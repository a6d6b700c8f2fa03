/*
 * Loads one bet's details for a given game. Headers come from the game's detail config, the URL is
 * the catalog template with the game and bet identifiers filled in, and the GET runs through the
 * shared API worker. The body is first read as a possible KNBetError. manageMineTiaResponse then
 * judges that error together with the HTTP code, and only on success is the same body decoded as
 * KNBet.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.worker

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import fr.taltanix.appfdj.common.bets.rtg.core.config.KNBetApiHelperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBet
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetError
import fr.taltanix.appfdj.common.core.data.common.proxy.KNRequestHttpMethod
import fr.taltanix.appfdj.common.core.data.common.proxy.toAcceptHeader
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.common.KNApiWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol

class KNMineTiaApiWorker(
  private val gameType: KNGameTypeEnum,
  private val apiWorker: KNApiWorkerProtocol,
  private val betApiHelper: KNBetApiHelperProtocol,
  private val catalogWorker: KNCatalogWorkerProtocol,
  private val gameConfigWorker: KNGamesConfigWorkerProtocol,
  private val json: Json
) : KNMineTiaApiWorkerProtocol {

    /**
     * Throws the failure from manageMineTiaResponse instead of returning it. Decoding errors on
     * a success response also propagate.
     */
    override suspend fun fetchMineTia(id: String): KNBet {
        // Perform the GET request
        val apiMethod = KNRequestHttpMethod.GET
        // toAcceptHeader yields the single name and value pair that fills this map.
        val headers = mapOf(betApiHelper.getGameConfig(gameType).details.accept.toAcceptHeader())
        // The game identifier here comes from gameConfigWorker, and the bet id replaces \${bet_id}
        // unchanged.
        val url = catalogWorker.get().bet.api.details.details.replace(
          "\${game_id}",
          gameConfigWorker.getGameIdByGameType(gameType)
        ).replace("\${bet_id}", id)

        val result = apiWorker.execute(apiMethod, url, "fetchMineTia${gameType.name}", headers)
        val responseData = result.value ?: ""
        // Any decoding failure gives null instead of escaping, so a body that is not an error
        // still reaches manageMineTiaResponse along with the HTTP code.
        val errorResult = try {
          val betError = json.decodeFromString(KNBetError.serializer().nullable, responseData)
          betError
        } catch (e: Throwable) {
          null
        }

        // Parse data or throw exception on error
        return when (val errorResultResponse = manageMineTiaResponse(result.httpCode, errorResult)) {
            is KNResult.KNSuccess -> json.decodeFromString(KNBet.serializer(), responseData)
            is KNResult.KNFailure -> throw errorResultResponse.error
        }
    }

    companion object

}
