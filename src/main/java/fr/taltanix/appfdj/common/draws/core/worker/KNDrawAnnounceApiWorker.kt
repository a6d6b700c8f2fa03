/*
 * Loads draw announces from the remote API and decodes them into KNDrawAnnounce lists. Each method
 * reads a URL template from the draw config worker and fills its placeholders by plain string
 * replacement. It then runs a GET through the shared API worker, casts the response to
 * KNApiResponse and decodes its body as a JSON list.
 */
package fr.taltanix.appfdj.common.draws.core.worker

import fr.taltanix.appfdj.common.core.data.common.proxy.KNApiResponse
import fr.taltanix.appfdj.common.core.data.common.proxy.KNRequestHttpMethod
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNLoggerProtocol
import fr.taltanix.appfdj.common.core.worker.common.KNApiWorkerProtocol
import fr.taltanix.appfdj.common.draws.core.data.api.sto.KNDrawAnnounce
import fr.taltanix.appfdj.common.draws.core.utils.getDrawInfoAnnounceRequestGameId
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNDrawAnnounceApiWorker(override val di: DI) : KNDrawAnnounceApiWorkerProtocol, DIAware {

    private val apiWorker: KNApiWorkerProtocol by instance()
    private val drawConfigWorker: KNDrawConfigWorkerProtocol by instance()
    private val json: Json by instance()
    private val logger: KNLoggerProtocol by instance()
        override suspend fun fetchAnnouncesSTO(): List<KNDrawAnnounce> {


       // The escaped "${game_name}" placeholder becomes the request ids of six game types joined
       // by commas, so one call covers them all.
       val response = apiWorker.execute(
            KNRequestHttpMethod.GET,
            drawConfigWorker.drawApiConfig.announceSTO.replace(
                "\${game_name}",
                listOf(
                    KNGameTypeEnum.LOTO,
                    KNGameTypeEnum.SUPER_LOTO,
                    KNGameTypeEnum.LOTO_NOEL,
                    KNGameTypeEnum.EURODREAMS,
                    KNGameTypeEnum.EUROMILLIONS,
                    KNGameTypeEnum.KENO,
                ).map { it.getDrawInfoAnnounceRequestGameId() }.joinToString(separator = ",")
            ),
            "fetchAnnouncesSTO"
        )

        return (response as KNApiResponse).let {
           // A null body becomes an empty string, which is not valid JSON, so decoding throws
           // rather than giving an empty list; a non-KNApiResponse result fails the cast.
           return json.decodeFromString<List<KNDrawAnnounce>>(it.value ?: "")
        }

    }
    override suspend fun fetchNextDrawsEumlSTO(): List<KNDrawAnnounce> {

        // Only EuroMillions is requested, on page 0 with a size of 2.
        val response = apiWorker.execute(
            KNRequestHttpMethod.GET,
            drawConfigWorker.drawApiConfig.nextDraws
                .replace("\${game_name}", "euromillions")
                .replace("\${page}", "0")
                .replace("\${size}", "2"),
            "fetchNextDrawsSTO"
        )

        return (response as KNApiResponse).let {
            return json.decodeFromString<List<KNDrawAnnounce>>(it.value ?: "")
        }

    }

    companion object
}
