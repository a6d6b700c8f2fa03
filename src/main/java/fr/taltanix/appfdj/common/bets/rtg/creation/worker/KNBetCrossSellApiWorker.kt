/*
 * Fetches cross-sell content for a game type. It fills a catalog endpoint with the game id, issues
 * a GET through the API worker and decodes the JSON body into pages.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.worker

import fr.taltanix.appfdj.common.core.data.common.api.KNPage
import fr.taltanix.appfdj.common.core.data.common.proxy.KNRequestHttpMethod
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.common.KNApiWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import kotlinx.serialization.json.Json

internal class KNBetCrossSellApiWorker(
    private val apiWorker: KNApiWorkerProtocol,
    private val catalogWorker: KNCatalogWorkerProtocol,
    private val gamesConfigWorker: KNGamesConfigWorkerProtocol,
    private val json: Json,
) : KNBetCrossSellApiWorkerProtocol {

    // region KNBetCrossSellApiWorkerProtocol

    override suspend fun fetchCrossSell(gameType: KNGameTypeEnum): KNPage {
        val catalog = catalogWorker.get()
        // The escaped dollar keeps "${game_id}" a literal placeholder rather than Kotlin string
        // interpolation.
        val endpoint = catalog.bet.api.confirm.replace("\${game_id}", gamesConfigWorker.getGameIdByGameType(gameType))
        val bodyJsonString = apiWorker.execute(
            KNRequestHttpMethod.GET,
            endpoint,
            "fetchCrossSell"
        ).value ?: ""
        // Only the first decoded page is returned; an empty JSON array makes first() throw
        // NoSuchElementException.
        return json.decodeFromString<List<KNPage>>(bodyJsonString).first()
    }

    // endregion
}
