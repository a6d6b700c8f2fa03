/*
 * Fetches the bet configuration of one game. The game's identifier is put into the catalog's URL
 * template, the GET runs through the shared API worker, and the response body is decoded as
 * KNBetESAConfig.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.worker

import kotlinx.serialization.json.Json
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetESAConfig
import fr.taltanix.appfdj.common.core.data.common.proxy.KNRequestHttpMethod
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.common.KNApiWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol

class KNBetESAConfigApiWorker(
  private val gameType: KNGameTypeEnum,
  private val apiWorker: KNApiWorkerProtocol,
  private val catalogWorker: KNCatalogWorkerProtocol,
  private val gameConfigWorker: KNGamesConfigWorkerProtocol,
  private val json: Json
) : KNBetESAConfigApiWorkerProtocol {

    /**
     * Game types without a branch map to an empty string, which is then put into the URL as is.
     */
    private fun KNGameTypeEnum.toGameId(): String {
        return when (this) {
            KNGameTypeEnum.EUROMILLIONS -> "euromillions"
            KNGameTypeEnum.EURODREAMS -> "eurodreams"
            KNGameTypeEnum.LOTO -> "loto"
            KNGameTypeEnum.KENO -> "keno"
            KNGameTypeEnum.SUPER_LOTO -> "superloto"
            KNGameTypeEnum.LOTO_NOEL -> "grandloto"
            KNGameTypeEnum.MY_MILLION -> "mymillion"
            else -> ""
        }
    }

    override suspend fun fetchBetESAConfig(): KNBetESAConfig {
        // Perform the GET request
        val apiMethod = KNRequestHttpMethod.GET
        // The escaped dollar keeps \${game_id} as literal text, so it matches the placeholder in
        // the catalog template.
        val url = catalogWorker.get().bet.api.betGameConfig.games.replace(
          "\${game_id}",
          gameType.toGameId()
        )

        // The label joins the call name with gameType.name. A null body is decoded as empty text,
        // so decoding throws instead of yielding a default.
        val result = apiWorker.execute(apiMethod, url, "fetchBetESAConfig${gameType.name}")

        // Parse data
        return json.decodeFromString(KNBetESAConfig.serializer(), result.value ?: "")
    }

    companion object

}
