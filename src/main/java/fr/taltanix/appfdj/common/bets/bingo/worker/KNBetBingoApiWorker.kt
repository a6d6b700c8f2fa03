/*
 * Fetches bingo bet details and the bingo config over HTTP, building each URL from the catalog's
 * bingo API templates and parsing the response body with an optional parser. Both calls send a GET
 * with wildcard Accept and Content-Type headers and hand the body to the parser. When no parser is
 * bound in DI, both return null.
 */
package fr.taltanix.appfdj.common.bets.bingo.worker

import fr.taltanix.appfdj.common.bets.bingo.data.api.KNBingoRsp
import fr.taltanix.appfdj.common.core.data.common.proxy.KNDefaultContentTypeEnum
import fr.taltanix.appfdj.common.core.data.common.proxy.KNRequestHttpMethod
import fr.taltanix.appfdj.common.core.data.common.proxy.toAcceptHeader
import fr.taltanix.appfdj.common.core.data.common.proxy.toContentTypeHeader
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.common.KNApiWorkerProtocol
import javax.xml.parsers.ParserConfigurationException
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance
import org.kodein.di.instanceOrNull

internal class KNBetBingoApiWorker(override val di: DI) :
    KNBetBingoApiWorkerProtocol,
    DIAware {

    private val apiWorker: KNApiWorkerProtocol by instance()
    private val catalogWorker: KNCatalogWorkerProtocol by instance()
    /**
     * Resolved with instanceOrNull, so a missing binding leaves this null instead of making
     * resolution fail.
     */
    private val betBingoParser: KNBetBingoParserProtocol? by instanceOrNull()

    // The catalog URLs carry "${...}" placeholders; the platform segment is dropped when no platform is given.
    @Throws(ParserConfigurationException::class)
    override suspend fun fetchBet(
        id: String,
        userID: String,
        platform: String?
    ): KNBingoRsp? {
        // For example, platform "ios" gives "/ios", which replaces the whole "/${platform}"
        // segment including its slash, so a null platform removes the segment without leaving a
        // double slash.
        val platformStr = platform?.let { "/$platform" } ?: ""
        return apiWorker.execute(
            httpMethod = KNRequestHttpMethod.GET,
            url = catalogWorker.get().bingo.api.details
                .replace("\${bet_id}", id)
                .replace("\${user_id}", userID)
                .replace("/\${platform}", platformStr),
            tag = "fetchBet",
            headers = mapOf(
                KNDefaultContentTypeEnum.ANY_ANY
                    .toAcceptHeader(),
                KNDefaultContentTypeEnum.ANY_ANY
                    .toContentTypeHeader()
            )
        ).run {
            // A null body reaches the parser as an empty string, and the result is null when no
            // parser was bound.
            betBingoParser?.getData(value ?: "")
        }
    }

    @Throws(ParserConfigurationException::class)
    override suspend fun fetchConfig(
        platform: String?
    ): KNBingoRsp? {
        val platformStr = platform?.let { "/$platform" } ?: ""
        // Only the platform placeholder is filled here, in the same way as in fetchBet.
        return apiWorker.execute(
            httpMethod = KNRequestHttpMethod.GET,
            url = catalogWorker.get().bingo.api.config.replace("/\${platform}", platformStr),
            tag = "fetchConfig",
            headers = mapOf(
                KNDefaultContentTypeEnum.ANY_ANY
                    .toAcceptHeader(),
                KNDefaultContentTypeEnum.ANY_ANY
                    .toContentTypeHeader()
            )
        ).run {
            betBingoParser?.getData(value ?: "")
        }
    }

    companion object
}
