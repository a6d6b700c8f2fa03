/*
 * Suspend contract for loading one lobby page by id, with a nullable result, and for loading the
 * bingo winners list.
 */
package fr.taltanix.appfdj.common.lobby.worker

import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.core.data.common.api.KNPage
import fr.taltanix.appfdj.common.drupal.data.api.KNWinners

interface KNLobbyApiWorkerProtocol {
    suspend fun fetchLobby(
        lobbyId: KNLobbyIdEnum
    ): KNPage?

    suspend fun fetchWinners(): List<KNWinners>
}
