/*
 * Contract for narrowing a game list to those matching search text, as a suspend call.
 */
package fr.taltanix.appfdj.common.core.worker.game

import fr.taltanix.appfdj.common.core.data.game.proxy.KNGameProxy

interface KNGameSearchWorkerProtocol {
    suspend fun filterGames(
        input: String,
        games: List<KNGameProxy>
    ): List<KNGameProxy>
}
