/*
 * Declares a suspending contract for loading the list of bingo room details.
 */
package fr.taltanix.appfdj.common.lobby.worker.bingo

import fr.taltanix.appfdj.common.drupal.data.api.KNRoomDetails

interface KNBingoLobbyApiWorkerProtocol {
    suspend fun fetchRoomsDetails(): List<KNRoomDetails>
}
