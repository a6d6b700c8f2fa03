/*
 * Fetches flash data for one game type by POSTing an already serialized request body and decoding
 * the reply into KNBetFlash. The content type and accept headers come from the flash part of the
 * game config returned by betApiHelper. The URL is the catalog's flash template with the game id
 * for gameType put in place of the game id placeholder. apiWorker.execute performs the call under
 * a per-game name, and the injected Json decodes the response body.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.worker

import fr.taltanix.appfdj.common.bets.rtg.core.config.KNBetApiHelperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetFlash
import fr.taltanix.appfdj.common.core.data.common.proxy.KNRequestHttpMethod
import fr.taltanix.appfdj.common.core.data.common.proxy.toAcceptHeader
import fr.taltanix.appfdj.common.core.data.common.proxy.toContentTypeHeader
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.common.KNApiWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class KNBetFlashApiWorker(
    private val gameType: KNGameTypeEnum,
    private val apiWorker: KNApiWorkerProtocol,
    private val betApiHelper: KNBetApiHelperProtocol,
    private val catalogWorker: KNCatalogWorkerProtocol,
    private val gameConfigWorker: KNGamesConfigWorkerProtocol,
    private val json: Json
) : KNBetFlashApiWorkerProtocol {

    override suspend fun fetchFlash(
        request: String
    ): KNBetFlash {

        val method = KNRequestHttpMethod.POST

        val headers = mapOf(
            betApiHelper.getGameConfig(gameType).flash.contentType.toContentTypeHeader(),
            betApiHelper.getGameConfig(gameType).flash.accept.toAcceptHeader()
        )
        // The backslash makes "${game_id}" a literal placeholder rather than a Kotlin template,
        // and String.replace substitutes every occurrence of it.
        val url =
            catalogWorker.get().bet.api.flash.replace(
                "\${game_id}",
                gameConfigWorker.getGameIdByGameType(gameType)
            )

        // The name is built from the enum constant, for example "fetchFlashKENO" when gameType is
        // KENO.
        val name =
            "fetchFlash${gameType.name}"

        val response =
            apiWorker.execute(
                method,
                url,
                name,
                headers,

                request
            )

        // A null body becomes an empty string, so the decode below throws instead of returning a
        // value; KNBetFlashWorker turns that exception into a failure result.
        val data =
            response.value ?: ""

        return json.decodeFromString<KNBetFlash>(data)
    }

    companion object
}
