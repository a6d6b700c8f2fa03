/*
 * Declares the contract that KNGamesApiWorker implements: three suspend calls that return decoded
 * games, and a callback-based call that returns at once and delivers its list later.
 */
package fr.taltanix.appfdj.common.core.worker.game

import fr.taltanix.appfdj.common.core.data.game.api.KNGame
import fr.taltanix.appfdj.common.core.worker.common.KNWorkerProtocol

interface KNGamesApiWorkerProtocol : KNWorkerProtocol {
    
    suspend fun fetchGamesByFalconIdAndFalconCategory(falconId: String, falconCategory: String): List<KNGame>
    
    suspend fun fetchGamesByBingoID(bingoID: String): List<KNGame>
    
    suspend fun fetchAmigo(): KNGame?
    
    fun fetchAllGames(falconCategory: String, callback: (List<KNGame>) -> Unit)
}
