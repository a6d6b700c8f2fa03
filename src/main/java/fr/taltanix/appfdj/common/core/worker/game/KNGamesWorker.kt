package fr.taltanix.appfdj.common.core.worker.game

import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGamesException
import fr.taltanix.appfdj.common.core.data.game.api.KNGame
import fr.taltanix.appfdj.common.core.data.game.mapper.KNGameMapperProtocol
import fr.taltanix.appfdj.common.core.data.game.proxy.KNGameProxy
import fr.taltanix.appfdj.common.core.store.game.KNGamesStoreProtocol
import fr.taltanix.appfdj.common.core.utils.KNResult

/**
 * Class that implements a worker operating on games.
 *
 * @property gamesApiWorker Games API worker.
 * @property gamesStore Games store worker.
 * @property gameMapper Games mapper.
 */
class KNGamesWorker(
    private val gamesApiWorker: KNGamesApiWorkerProtocol,
    private val gamesStore: KNGamesStoreProtocol,
    private val gameMapper: KNGameMapperProtocol
) : KNGamesWorkerProtocol {

    /**
     * Class TAG.
     */
    private val tag = KNGamesWorker::class.java.simpleName

    /**
     * Fetch all games.
     * - Handle the raw game to its proxy and update the store with proxies.
     *
     * @param falconCategory Falcon category.
     * @param success Success closure handling the list of proxies when operation is successful.
     * @param error Error closure handling the error when operation failed.
     */
    override fun fetchAllGames(
        falconCategory: String,
        success: (games: List<KNGameProxy>) -> Unit,
        error: (error: KNGamesException) -> Unit
    ) {
        // Try.
        try {

            // Fetch all games.
            gamesApiWorker.fetchAllGames(falconCategory, callback = {

                // Convert all games.
                val games = mutableListOf<KNGameProxy>()
                it.forEach {
                    val gameProxy = gameMapper.toGameProxy(it)
                    // Each proxy is stored before the empty check, so the store is updated even
                    // when the overall outcome is reported through the error closure.
                    gamesStore.add(gameProxy)
                    games.add(gameProxy)
                }
                if (games.isNullOrEmpty()) {
                    // An empty response is reported as NO_DATA through the error closure, not as a
                    // success with an empty list.
                    error.invoke(KNGamesException(failureType = KNFailureTypeEnum.NO_DATA))
                } else {
                    success.invoke(games)
                }
            })
        }

        // Error.
        catch (e: Throwable) {
            // Any throwable raised while the call runs is reported as an API failure, as opposed
            // to NO_DATA for an empty response.
            error.invoke(KNGamesException(failureType = KNFailureTypeEnum.API, cause = e))
        }
    }

    /**
     * Fetch amigo.
     * - Handle the raw amigo data into its proxy and update the store with proxies.
     *
     * @result The amigo game proxy or error.
     */
    override suspend fun fetchAmigo(): KNResult<KNGameProxy, KNGamesException> {
        return try {

            // Send request (throws an exception for a bad request).
            val game = gamesApiWorker.fetchAmigo()

            // Checks.
            game?.let { gameNotNull ->

                // Convert the game.
                val gameProxy = gameMapper.toGameProxy(gameNotNull)
                gamesStore.add(gameProxy)
                KNResult.success(gameProxy)
            } ?: run {
                // A null game from the API is NO_DATA. Thrown errors fall to the catch and become
                // API failures.
                KNResult.failure(KNGamesException(failureType = KNFailureTypeEnum.NO_DATA))
            }
        } catch (e: Throwable) {
            KNResult.failure(KNGamesException(cause = e, failureType = KNFailureTypeEnum.API))
        }
    }

    /**
     * Fetch game details.
     * - Handle the raw games data into its proxy and update the store with proxies.
     *
     * @param gamesCodes Games codes with their labels.
     * @result Result of fetched proxy or error.
     */
    override suspend fun fetchGame(gamesCodes: Map<String, List<String>>): KNResult<List<KNGameProxy>, KNGamesException> {
        // Fetch.
        return try {

            // Checks whether all games exist.
            val existingGamesProxies = mutableListOf<KNGameProxy>()
            // Holds only the codes not found in the store, grouped under their label key, so the
            // request asks just for what is missing.
            val games = mutableMapOf<String, MutableList<String>>()
            for (game in gamesCodes) {
                game.value.forEach { code ->
                    val existGame = gamesStore.get(code, game.key)
                    existGame?.let {
                        existingGamesProxies.add(it)
                    } ?: run {
                        // Appends to the key's list, creating it on the first missing code for
                        // that key.
                        if (games[game.key] != null) {
                            games[game.key]?.add(code)
                        } else {
                            games[game.key] = mutableListOf(code)
                        }
                    }
                }
            }

            // If all games exist, return them.
            if (games.isNullOrEmpty()) {
                // Nothing is missing from the store, so no request is sent. An empty input map
                // also ends here with an empty success list.
                KNResult.success(existingGamesProxies)
            } else {

                // Join the missing codes and their categories.
                val codesUnique = mutableListOf<List<String>>()
                games.forEach {
                    codesUnique.add(it.value)
                }
                // Flattens the missing codes in map order and joins the keys separately, so the
                // code-to-category pairing is not sent. Example: {"A": ["1", "2"], "B": ["3"]}
                // with nothing stored gives codes "1,2,3" and labels "A,B".
                val gamesCodesString = codesUnique.flatten().toList().joinToString(",")
                val gamesLabelsString = games.keys.toList().joinToString(",")

                // Request games using their falcon codes and tags.
                val results = gamesApiWorker.fetchGamesByFalconIdAndFalconCategory(
                    gamesCodesString,
                    gamesLabelsString
                )
                // Fetched proxies are stored and appended after the stored ones. An empty response
                // is still a success, carrying only the stored proxies.
                results.forEach {
                    val gameProxy = gameMapper.toGameProxy(it)
                    gamesStore.add(gameProxy)
                    existingGamesProxies.add(gameProxy)
                }
                KNResult.success(existingGamesProxies)
            }
        } catch (e: Throwable) {
            KNResult.failure(KNGamesException(cause = e, failureType = KNFailureTypeEnum.API))
        }
    }

    /**
     * Fetch game raw data using its falcon ID and its falcon category.
     *
     * @param gameCode Game code.
     * @param offerCode Offer code.
     * @result Result of fetched raw data or error.
     */
    override suspend fun fetchGameBrut(
        gameCode: String,
        offerCode: String
    ): KNResult<KNGame, KNGamesException> {
        // Fetch.
        return try {

            // Fetch game.
            val results = gamesApiWorker.fetchGamesByFalconIdAndFalconCategory(gameCode, offerCode)
            // Only the first match is kept. The raw game is neither mapped nor stored.
            val result = results.firstOrNull()
            result?.let {
                KNResult.success(it)
            } ?: run {
                KNResult.failure(KNGamesException(failureType = KNFailureTypeEnum.NO_DATA))
            }
        } catch (e: Throwable) {
            KNResult.failure(KNGamesException(cause = e, failureType = KNFailureTypeEnum.API))
        }
    }

    /**
     * Fetch game details using a bingo ID code.
     * - If game exists in store, return it.
     * - If not, do the API request to fetch game details using its bingo ID.
     * - Handle the raw game data into its proxy and update the store with proxy.
     *
     * @param bingoID Bingo ID code.
     * @result Result of fetched proxy or error.
     */
    override suspend fun fetchGameByBingoID(bingoID: String): KNResult<KNGameProxy, KNGamesException> {
        return try {

            // If game exist, return it.
            val game = gamesStore.getByBingoID(bingoID)
            game?.let {
                // This return leaves fetchGameByBingoID directly, so a stored game skips the
                // request and the store write.
                return KNResult.success(it)
            }

            // Fetch game.
            val results = gamesApiWorker.fetchGamesByBingoID(bingoID)
            // Only the first match is converted and stored. Any further results are ignored.
            val result = results.firstOrNull()
            result?.let {

                // Return result after converting it to its proxy.
                val gameProxy = gameMapper.toGameProxy(it)
                gamesStore.add(gameProxy)
                KNResult.success(gameProxy)
            } ?: run {
                KNResult.failure(KNGamesException(failureType = KNFailureTypeEnum.NO_DATA))
            }
        } catch (e: Throwable) {
            KNResult.failure(KNGamesException(cause = e, failureType = KNFailureTypeEnum.API))
        }
    }

    /**
     * Get a game proxy identified by its falcon name.
     *
     * @param falconName Falcon name.
     * @result Game proxy, if any.
     */
    override fun get(falconName: String): KNGameProxy? {
        return gamesStore.get(falconName)
    }

    /**
     * Get all games.
     *
     * @result Games proxies list.
     */
    override fun getAll(): List<KNGameProxy> {
        return gamesStore.getAll()
    }

    /**
     * Fetch game details using its falcon ID and its falcon category.
     * - Handle the raw game data into its proxy and update the store with proxy.
     *
     * @param gameCode Game code.
     * @param offerCode Offer code.
     * @result Result of fetched proxy or error.
     */
    override suspend fun fetchGame(
        gameCode: String,
        offerCode: String
    ): KNResult<KNGameProxy, KNGamesException> {
        // Fetch.
        return try {

            // Request games using their falcon codes and tags.
            val results = gamesApiWorker.fetchGamesByFalconIdAndFalconCategory(gameCode, offerCode)
            // Only the first match is used. No results gives NO_DATA, while a thrown error gives
            // an API failure.
            val result = results.firstOrNull()
            result?.let {

                // Return result after converting it to its proxy.
                val gameProxy = gameMapper.toGameProxy(it)
                gamesStore.add(gameProxy)
                KNResult.success(gameProxy)
            } ?: run {
                KNResult.failure(KNGamesException(failureType = KNFailureTypeEnum.NO_DATA))
            }
        } catch (e: Throwable) {
            KNResult.failure(KNGamesException(cause = e, failureType = KNFailureTypeEnum.API))
        }
    }
}
