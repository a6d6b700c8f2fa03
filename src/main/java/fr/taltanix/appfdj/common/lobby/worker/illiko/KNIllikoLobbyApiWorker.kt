/*
 * Fetches the Illiko jackpot list through the shared API worker and decodes the JSON body into a
 * list of KNObteVik2023. The endpoint and timeout are read from the catalog on every call, and the
 * three dependencies are resolved lazily from the Kodein container.
 */
package fr.taltanix.appfdj.common.lobby.worker.illiko

import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum
import fr.taltanix.appfdj.common.core.data.common.proxy.KNRequestHttpMethod
import fr.taltanix.appfdj.common.core.data.common.proxy.toApplicationContentTypeHeader
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.common.KNApiWorkerProtocol
import fr.taltanix.appfdj.common.lobby.data.KNIllikoLobbyObteVikException
import fr.taltanix.appfdj.common.lobby.data.api.illiko.KNObteVik2023
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

internal class KNIllikoLobbyApiWorker(override val di: DI) : KNIllikoLobbyApiWorkerProtocol, DIAware {

    private val apiWorker by instance<KNApiWorkerProtocol>()
    private val catalogWorker by instance<KNCatalogWorkerProtocol>()
    private val json by instance<Json>()

    override suspend fun fetchObteVik2023(): List<KNObteVik2023> {
        val requestMethod = KNRequestHttpMethod.GET
        val headers = mapOf(("vnd.lotsys.itf.jackpot-1+json").toApplicationContentTypeHeader())
        val endpoint = catalogWorker.get().illiko.api.obteVik2023
        // The refresh frequency doubles as the request timeout. When it is unset, the timeout
        // falls back to 10 * 1000 = 10000 ms.
        val timeout = catalogWorker.get().illiko.properties.obteVikRefreshFrequencyMs ?: 10 * 1000
        val apiResponse = apiWorker.execute(
            requestMethod,
            endpoint,
            tag = "fetchSuperJackpot2023",
            headers = headers,
            timeoutMs = timeout
        )
        // Any status outside 2xx, such as 304 or 404, throws an API failure here before the body
        // is read.
        if (apiResponse.httpCode !in 200..299) {
            throw KNIllikoLobbyObteVikException(failureType = KNFailureTypeEnum.API)
        }

        // A missing body is handed to the decoder as an empty string.
        val data = apiResponse.value ?: ""
        return json.decodeFromString(ListSerializer(KNObteVik2023.serializer()), data)
    }
}
