/*
 * Loads the bingo room details by sending a GET request with JSON headers to a URL from the
 * catalog configuration. The response body is then decoded as a JSON list. The API worker, catalog
 * worker and Json instance are resolved lazily from the Kodein container passed in as di.
 */
package fr.taltanix.appfdj.common.lobby.worker.bingo

import fr.taltanix.appfdj.common.core.data.common.proxy.KNDefaultContentTypeEnum
import fr.taltanix.appfdj.common.core.data.common.proxy.KNRequestHttpMethod
import fr.taltanix.appfdj.common.core.data.common.proxy.toAcceptHeader
import fr.taltanix.appfdj.common.core.data.common.proxy.toContentTypeHeader
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.common.KNApiWorkerProtocol
import fr.taltanix.appfdj.common.drupal.data.api.KNRoomDetails
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNBingoLobbyApiWorker(override val di: DI) : KNBingoLobbyApiWorkerProtocol, DIAware {
    private val apiWorker by instance<KNApiWorkerProtocol>()
    private val catalogWorker by instance<KNCatalogWorkerProtocol>()
    private val json by instance<Json>()

    override suspend fun fetchRoomsDetails(): List<KNRoomDetails> {
        val method = KNRequestHttpMethod.GET
        val headers = mapOf(KNDefaultContentTypeEnum.ANY_ANY.toAcceptHeader(),
                            KNDefaultContentTypeEnum.APPLICATION_JSON.toContentTypeHeader())
        // The URL is read from the catalog on each call, not cached.
        val url = catalogWorker.get().bingo.api.roomDetails
        // A null value becomes an empty string, which is not valid JSON, so decoding throws in
        // that case instead of returning an empty list.
        val value = apiWorker.execute(method, url, "fetchRoomsDetails", headers).value ?: ""
        // A body that is not a JSON array of room details makes decodeFromString throw, and the
        // exception reaches the caller.
        return json.decodeFromString(ListSerializer(KNRoomDetails.serializer()), value)
    }
}
