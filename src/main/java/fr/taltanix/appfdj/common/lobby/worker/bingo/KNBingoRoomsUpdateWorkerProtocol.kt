package fr.taltanix.appfdj.common.lobby.worker.bingo

import fr.taltanix.appfdj.common.drupal.data.api.KNRoomDetails

/**
 * Protocol used to update the bingo rooms
 */
interface KNBingoRoomsUpdateWorkerProtocol {
    /**
     * @param rooms The new list of rooms
     */
    fun updateRooms(rooms: List<KNRoomDetails>)
}
