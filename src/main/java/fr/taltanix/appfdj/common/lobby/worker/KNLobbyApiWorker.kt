/*
 * Fetches lobby pages and bingo winners with HTTP GET and decodes each JSON array body with the
 * injected Json instance. Each method takes its URL from the catalog worker and runs the request
 * through the API worker under a named tag. It then deserializes the body, and the lobby call
 * keeps only the first page.
 */
package fr.taltanix.appfdj.common.lobby.worker

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.core.data.common.api.KNPage
import fr.taltanix.appfdj.common.core.data.common.proxy.KNRequestHttpMethod
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.common.KNApiWorkerProtocol
import fr.taltanix.appfdj.common.drupal.data.api.KNWinners

internal class KNLobbyApiWorker(
    private val catalogWorker: KNCatalogWorkerProtocol,
    private val apiWorker: KNApiWorkerProtocol,
    private val json: Json,
) : KNLobbyApiWorkerProtocol {

    override suspend fun fetchLobby(
        lobbyId: KNLobbyIdEnum
    ): KNPage? {
        // Only three lobby ids map to a URL, and any other id returns null before a request is
        // made.
        val urlString = when (lobbyId) {
            KNLobbyIdEnum.ILLIKO_GRATTAGE -> catalogWorker.get().illiko.api.lobbyGrattage
            KNLobbyIdEnum.ILLIKO_EXCLUS_WEB -> catalogWorker.get().illiko.api.lobbyExcluWeb
            KNLobbyIdEnum.BINGO -> catalogWorker.get().bingo.api.lobby
            // Other lobbies are not handled
            else -> return null
        }
        val result =
            apiWorker.execute(KNRequestHttpMethod.GET, urlString, "fetchLobby${lobbyId.name}")
        // A null body is replaced so the decoder always gets a string, and decoding errors reach
        // the caller.
        val resultBody = result.value ?: ""
        return json.decodeFromString(
            deserializer = ListSerializer(KNPage.serializer()),
            string = resultBody
        ).firstOrNull()
    }

    override suspend fun fetchWinners(): List<KNWinners> {
        val urlString = catalogWorker.get().bingo.api.winners
        val result = apiWorker.execute(KNRequestHttpMethod.GET, urlString, "fetchWinners")
        val resultBody = result.value ?: ""
        return json.decodeFromString(
            deserializer = ListSerializer(KNWinners.serializer()),
            string = resultBody
        )
    }
}
