/*
 * Contract for a bingo room source: delegates are attached and detached by dispatcher id, and
 * rooms come from an on-demand fetch or a scheduled refresh that cancel stops.
 */
package fr.taltanix.appfdj.common.lobby.worker.bingo

import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.core.worker.common.KNWorkerProtocol
import fr.taltanix.appfdj.common.drupal.data.api.KNRoomDetails

interface KNBingoRoomsWorkerProtocol : KNWorkerProtocol {

    fun attach(dispatcherId: String, delegate: KNBingoRoomsUpdateWorkerProtocol)
    fun cancel()
    fun detach(dispatcherId: String)
    suspend fun fetchRooms(): KNResult<List<KNRoomDetails>, Throwable>
    suspend fun scheduleRoomsRefresh()
}
