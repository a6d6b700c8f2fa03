package fr.taltanix.appfdj.common.core.worker.game

import fr.taltanix.appfdj.common.core.data.game.KNGamesException
import fr.taltanix.appfdj.common.core.data.game.api.KNGame
import fr.taltanix.appfdj.common.core.data.game.proxy.KNGameProxy
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.core.worker.common.KNWorkerProtocol

/**
 * Protocol declaring methods of a worker handling games.
 */
interface KNGamesWorkerProtocol : KNWorkerProtocol {

    /**
     * Fetch all games.
     * - Handle the raw game to its proxy and update the store with proxies.
     *
     * @param falconCategory Falcon category.
     * @param success Success closure handling the list of proxies when operation is successful.
     * @param error Error closure handling the error when operation failed.
     */
    fun fetchAllGames(
        falconCategory: String,
        success: (games: List<KNGameProxy>) -> Unit,
        error: (error: KNGamesException) -> Unit
    )

    /**
     * Fetch amigo.
     * - Handle the raw amigo data into its proxy and update the store with proxies.
     *
     * @result The amigo game proxy or error.
     */
    suspend fun fetchAmigo(): KNResult<KNGameProxy, KNGamesException>

    /**
     * Fetch game details.
     * - Handle the raw games data into its proxy and update the store with proxies.
     *
     * @param gamesCodes Games codes with their labels.
     * @result Result of fetched proxy or error.
     */
    suspend fun fetchGame(gamesCodes: Map<String, List<String>>): KNResult<List<KNGameProxy>, KNGamesException>

    /**
     * Fetch game raw data using its falcon ID and its falcon category.
     *
     * @param gameCode Game code.
     * @param offerCode Offer code.
     * @result Result of fetched raw data or error.
     */
    suspend fun fetchGameBrut(
        gameCode: String,
        offerCode: String
    ): KNResult<KNGame, KNGamesException>

    /**
     * Fetch game details using a bingo ID code.
     * - If game exists in store, return it.
     * - If not, do the API request to fetch game details using its bingo ID.
     * - Handle the raw game data into its proxy and update the store with proxy.
     *
     * @param bingoID Bingo ID code.
     * @result Result of fetched proxy or error.
     */
    suspend fun fetchGameByBingoID(bingoID: String): KNResult<KNGameProxy, KNGamesException>

    /**
     * Get a game proxy identified by its falcon name.
     *
     * @param falconName Falcon name.
     * @result Game proxy, if any.
     */
    fun get(falconName: String): KNGameProxy?

    /**
     * Get all games.
     *
     * @result Games proxies list.
     */
    fun getAll(): List<KNGameProxy>

    /**
     * Fetch game details using its falcon ID and its falcon category.
     * - Handle the raw game data into its proxy and update the store with proxy.
     *
     * @param gameCode Game code.
     * @param offerCode Offer code.
     * @result Result of fetched proxy or error.
     */
    suspend fun fetchGame(
        gameCode: String,
        offerCode: String
    ): KNResult<KNGameProxy, KNGamesException>
}
