/*
 * Fetches gamification details for a given name, after first opening a session through the session
 * worker. The URL comes from the catalog's gamification template with the name filled in, and the
 * shared API worker sends the request. A 2xx body is decoded into KNBetGamificationIF; any other
 * status throws KNMineTiaException carrying the decoded error body when it parses.
 */
package fr.taltanix.appfdj.common.bets.illiko.worker

import fr.taltanix.appfdj.common.bets.illiko.data.KNBetIllikoException
import fr.taltanix.appfdj.common.bets.illiko.data.api.KNBetGamificationIF
import fr.taltanix.appfdj.common.bets.illiko.data.api.KNBetIllikoSessionError
import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum
import fr.taltanix.appfdj.common.core.data.common.proxy.KNDefaultContentTypeEnum
import fr.taltanix.appfdj.common.core.data.common.proxy.KNRequestHttpMethod
import fr.taltanix.appfdj.common.core.data.common.proxy.toAcceptHeader
import fr.taltanix.appfdj.common.core.data.common.proxy.toApplicationContentTypeHeader
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.common.KNApiWorkerProtocol
import kotlinx.serialization.json.Json
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

internal class KNBetIllikoApiWorker (override val di: DI)
    : KNBetIllikoApiWorkerProtocol, DIAware {

    private val apiWorker: KNApiWorkerProtocol by instance()
    private val catalogWorker: KNCatalogWorkerProtocol by instance()
    private val betIllikoSessionApiWorker: KNBetIllikoSessionApiWorkerProtocol by instance()
    private val json: Json by instance()

    override suspend fun fetchGamificationIFDetails(
        falconName: String
    ) : KNBetGamificationIF? {
        // The session must succeed before the request is sent; a failed session throws an API-type
        // exception wrapping its error, so no details call is made.
        betIllikoSessionApiWorker.initIFSession().let { operationResult ->
            if (operationResult is KNResult.KNFailure) {
                throw KNBetIllikoException.KNMineTiaException(
                    failureType = KNFailureTypeEnum.API,
                    cause = operationResult.error
                )
            }
        }

        val response = apiWorker.execute(
            httpMethod = KNRequestHttpMethod.GET,
            url = catalogWorker.get().illiko.api.gamificationIF.replace(
                "\${falcon_name}",
                falconName
            ),
            tag = "fetchGamificationIFDetails",
            headers = mapOf(
                KNDefaultContentTypeEnum.ANY_ANY.toAcceptHeader(),
                "vnd.lotsys.itf.gamification.context-1+json".toApplicationContentTypeHeader()
            )
        )

        // A null body is treated as empty text so both decodes below receive a String.
        val body = (response.value ?: "")

        // The error shape is parsed before the status check, and any parse failure yields null, so
        // this step never throws.
        val detailsErrorData = runCatching {
            json.decodeFromString<KNBetIllikoSessionError?>(body)
        }.getOrNull()

        if (response.httpCode in 200..299) {
            return json.decodeFromString<KNBetGamificationIF?>(body)
        } else {
            throw KNBetIllikoException.KNMineTiaException(
                illikoError = detailsErrorData,
                failureType = KNFailureTypeEnum.API
            )
        }
    }
}
