/*
 * Fetches draw results for one game over a date range and decodes them from JSON. It fills the
 * results URL template held by the draw config worker with the game's request id and the two date
 * bounds. It then sends a GET through the shared API worker and turns the response body into a
 * list of KNDrawResult with the injected Json instance.
 */
package fr.taltanix.appfdj.common.draws.result.worker

import fr.taltanix.appfdj.common.core.data.common.proxy.KNRequestHttpMethod
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.worker.common.KNApiWorkerProtocol
import fr.taltanix.appfdj.common.draws.core.data.api.sto.KNDrawResult
import fr.taltanix.appfdj.common.draws.core.utils.getDrawInfoResultRequestGameId
import fr.taltanix.appfdj.common.draws.core.worker.KNDrawConfigWorkerProtocol
import kotlinx.serialization.json.Json
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

/**
 * Worker d'appel API de 'Results'
 *
 * @property di DI
 */
class KNDrawResultApiWorker(override val di: DI) : KNDrawResultApiWorkerProtocol, DIAware {

    // DI
    private val apiWorker: KNApiWorkerProtocol by instance()
    private val drawConfigWorker: KNDrawConfigWorkerProtocol by instance()
    private val json: Json by instance()

    override suspend fun fetchDrawResultByDateSTO(gameType: KNGameTypeEnum, startDate: String, endDate: String): List<KNDrawResult> {
        // The dollar signs are escaped so Kotlin does not interpolate them. This lets each replace
        // match the literal placeholder text in the configured template. A placeholder missing
        // from the template is simply left unchanged.
        val url = drawConfigWorker.drawApiConfig.result
            .replace("\${game_name}", gameType.getDrawInfoResultRequestGameId())
            .replace("\${from_planned_at}", startDate)
            .replace("\${to_planned_at}", endDate)

        return (
            apiWorker.execute(
                httpMethod = KNRequestHttpMethod.GET,
                url = url,
                tag = "fetchDrawResultByDateSTO"
            ).value ?: ""
        ).let { jsonString ->
            json.decodeFromString(jsonString)
        }
    }

    companion object

}
