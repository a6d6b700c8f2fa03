/*
 * Fetches game descriptions from URL templates held in the catalog: each method reads a template
 * from catalogWorker.get(), fills in its placeholders, sends a GET through apiWorker and decodes
 * the response value as JSON into KNGame objects. The three suspend methods let errors reach their
 * caller. fetchAllGames instead runs in its own coroutine scope and reports through a callback.
 * For categories containing RTG, it adds the Amigo game to the category listing, with both steps
 * filling one shared list.
 */
package fr.taltanix.appfdj.common.core.worker.game

import fr.taltanix.appfdj.common.core.data.common.proxy.KNApiResponse
import fr.taltanix.appfdj.common.core.data.common.proxy.KNRequestHttpMethod
import fr.taltanix.appfdj.common.core.data.game.api.KNGame
import fr.taltanix.appfdj.common.core.utils.KNLoggerProtocol
import fr.taltanix.appfdj.common.core.utils.MainDispatcher
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.common.KNApiWorkerProtocol
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNGamesApiWorker(override val di: DI) : KNGamesApiWorkerProtocol, DIAware {
    val tag: String = "KNGamesApiWorker"
    
    /**
     * Kodein's instance() delegates resolve each dependency from di lazily, on first access.
     */
    private val apiWorker: KNApiWorkerProtocol by instance()
    private val catalogWorker: KNCatalogWorkerProtocol by instance()
    private val logger: KNLoggerProtocol by instance()
    private val json: Json by instance()
    
    /**
     * SupervisorJob keeps this scope alive after one launched coroutine fails, so later
     * fetchAllGames calls can still launch.
     */
    private val mainCoroutineScope = CoroutineScope(MainDispatcher + SupervisorJob())
    
    override suspend fun fetchGamesByFalconIdAndFalconCategory(
        falconId: String,
        falconCategory: String
    ): List<KNGame> {
        // The category string serves directly as the offer code in the URL.
        val offerCode = falconCategory
        // String.replace substitutes every occurrence of each literal placeholder; the backslash
        // stops Kotlin from reading it as a string template.
        val url = catalogWorker.get().games.api.details
            .replace("\${game_code}", falconId)
            .replace("\${offer_code}", offerCode)
        
        val response: KNApiResponse = apiWorker.execute(
            KNRequestHttpMethod.GET,
            url,
            "fetchGamesByFalconIdAndFalconCategory"
        )
        val value = response.value
        // A null value reaches the decoder as empty text; request and decoding exceptions are not
        // caught here and propagate to the caller.
        return json.decodeFromString<List<KNGame>>(value.orEmpty())
    }
    
    override suspend fun fetchGamesByBingoID(bingoID: String): List<KNGame> {
        val url = catalogWorker.get().games.api.previewByBingoID
            .replace("\${bingo_id}", bingoID)
        
        val response: KNApiResponse = apiWorker.execute(
            KNRequestHttpMethod.GET,
            url,
            "fetchGamesByBingoID"
        )
        val value = response.value
        return json.decodeFromString<List<KNGame>>(value.orEmpty())
    }
    
    override suspend fun fetchAmigo(): KNGame? {
        val url = catalogWorker.get().games.amigo.properties.config
        val response: KNApiResponse = apiWorker.execute(
            KNRequestHttpMethod.GET,
            url,
            "fetchAmigo"
        )
        val value = response.value
        // Decodes a single object rather than a list, unlike the two methods above.
        return json.decodeFromString<KNGame>(value.orEmpty())
    }
    
    override fun fetchAllGames(
        falconCategory: String,
        callback: (List<KNGame>) -> Unit
    ) {
        // The category games are added first and the Amigo game last, both inside the launched
        // coroutine.
        val allGames = mutableListOf<KNGame>()
        
        try {
            // Returns at once; the callback runs later on MainDispatcher with the games, or with
            // an empty list if fetching fails.
            mainCoroutineScope.launch {
                try {
                    // Récupérer le jeu normal
                    val falconIDUrl = catalogWorker.get().games.api.detailsByFalconCategory
                        .replace("\${offer_code}", falconCategory)
                    
                    val response: KNApiResponse = apiWorker.execute(
                        KNRequestHttpMethod.GET,
                        falconIDUrl,
                        "fetchAllGames"
                    )
                    val value = response.value
                    val games = json.decodeFromString<List<KNGame>>(value.orEmpty())
                    allGames.addAll(games)
                    
                    // Récupérer le jeu Amigo si c'est une catégorie RTG
                    val includeAmigo = falconCategory.contains("RTG")
                    if (includeAmigo) {
                        // Amigo failures are logged and swallowed here, so the games already
                        // fetched are still delivered.
                        try {
                            val amigoUrl = catalogWorker.get().games.amigo.properties.config
                            val amigoResponse: KNApiResponse = apiWorker.execute(
                                KNRequestHttpMethod.GET,
                                amigoUrl,
                                "fetchAllGamesAmigo"
                            )
                            val amigoValue = amigoResponse.value
                            val amigoGame = json.decodeFromString<KNGame>(amigoValue.orEmpty())
                            allGames.add(amigoGame)
                        } catch (error: Throwable) {
                            logger.logError(tag, "erreur lors de la récupération d'Amigo", error)
                        }
                    }
                    
                    callback(allGames)
                } catch (error: Throwable) {
                    logger.logError(tag, "erreur lors de la récupération de tous les jeux", error)
                    callback(emptyList())
                }
            }
        } catch (error: Throwable) {
            logger.logError(tag, "erreur lors de la récupération de tous les jeux", error)
            callback(emptyList())
        }
    }
}
