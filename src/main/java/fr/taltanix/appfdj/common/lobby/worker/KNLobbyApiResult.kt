/*
 * Gives each lobby API call its own case in a sealed hierarchy, so a when over it covers every
 * call kind. Each case holds a KNResult that pairs a typed payload with a Throwable failure.
 */
package fr.taltanix.appfdj.common.lobby.worker

import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawAnnounceProxy
import fr.taltanix.appfdj.common.drupal.data.api.KNRoomDetails
import fr.taltanix.appfdj.common.drupal.data.api.KNWinners

sealed class KNLobbyApiResult {

    data class KNLobbyBingoWinnerApi(val result: KNResult<List<KNWinners>, Throwable>): KNLobbyApiResult()
    data class KNLobbyBingoRoomsApi(val result: KNResult<List<KNRoomDetails>, Throwable>): KNLobbyApiResult()
    /**
     * Unlike the list-based cases, this payload is a single Float.
     */
    data class KNLobbyObteVikApi(private val result: KNResult<Float, Throwable>): KNLobbyApiResult()
    data class KNLobbyAnnounceRTGApi(private val result: KNResult<List<KNDrawAnnounceProxy>, Throwable>): KNLobbyApiResult()
}
