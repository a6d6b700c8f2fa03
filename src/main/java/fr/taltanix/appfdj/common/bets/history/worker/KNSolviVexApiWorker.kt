/*
 * Fetches one page of history from the endpoint template held in the catalog. The caller supplies
 * the history type, offset and count; every other query value is fixed here. The HTTP code alone
 * decides the outcome: a 2xx body is decoded as history data, and any other code throws
 * `KNSolviVexException`, with a failure type taken from the error body.
 */
package fr.taltanix.appfdj.common.bets.history.worker

import fr.taltanix.appfdj.common.account.core.data.api.KNAccountError
import fr.taltanix.appfdj.common.account.core.data.api.KNAccountErrorEnum
import fr.taltanix.appfdj.common.account.core.data.api.extractType
import fr.taltanix.appfdj.common.bets.history.data.KNSolviVexException
import fr.taltanix.appfdj.common.bets.history.data.api.KNSolviVexData
import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum
import fr.taltanix.appfdj.common.core.data.common.proxy.KNRequestHttpMethod
import fr.taltanix.appfdj.common.core.data.common.proxy.toApplicationAcceptHeader
import fr.taltanix.appfdj.common.core.data.common.proxy.toApplicationContentTypeHeader
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.common.KNApiWorkerProtocol
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

internal class KNSolviVexApiWorker(override val di: DI) : KNSolviVexApiWorkerProtocol, DIAware {

    private val apiWorker: KNApiWorkerProtocol by instance()
    private val catalogWorker: KNCatalogWorkerProtocol by instance()
    private val json: Json by instance()

    override suspend fun fetchSolviVex(historyType: String, offset: String, count: String): KNSolviVexData {
        val method = KNRequestHttpMethod.GET
        val headers = mapOf(
            "vnd.lotsys.xs.usr.games.history.parameters-4+json".toApplicationContentTypeHeader(),
            "vnd.lotsys.xs.usr.history.entry.paging.result-3+json".toApplicationAcceptHeader()
        )

        // Each `${name}` placeholder in the catalog template is replaced literally. For example,
        // with offset "0" and count "20", `${offset}` becomes `0` and `${count}` becomes `20`. The
        // fixed values request children, sorting by date descending, EUR and one offer code.
        val finalUrl = catalogWorker.get().bet.api.history
            .replace("\${history_type}", historyType)
            .replace("\${offset}", offset)
            .replace("\${include_children}", "true")
            .replace("\${count}", count)
            .replace("\${sort}", "DATE")
            .replace("\${desc}", "true")
            .replace("\${currency_code}", "EUR")
            .replace("\${offer_codes}", "FDJ_WEB")

        return apiWorker.execute(method, finalUrl, "fetchSolviVex", headers).let {
            // A null body becomes an empty string so both decoders receive a String. On a 2xx, an
            // empty body makes the data decode throw rather than return.
            val data = it.value ?: ""

            // The error body is parsed for every response. A parse failure, such as a normal
            // success payload, is swallowed into null.
            val apiError = runCatching {
                json.decodeFromString(KNAccountError.serializer().nullable, data)
            }.getOrNull()

            // A null `apiError` makes `extractType()` null through the safe call, so an unparsable
            // error body falls to the API failure type.
            when (it.httpCode) {
                in 200..299 -> json.decodeFromString(KNSolviVexData.serializer(), data)
                else -> when (apiError?.extractType()) {
                    KNAccountErrorEnum.AUTHENTICATION_REQUIRED -> throw KNSolviVexException(accountError = apiError, failureType = KNFailureTypeEnum.AUTHENTICATION_REQUIRED)
                    else -> throw KNSolviVexException(accountError = apiError, failureType = KNFailureTypeEnum.API)
                }
            }
        }
    }
}
