/*
 * Declares the lobby data operations, which hand back lists of Drupal item proxies through success
 * callbacks instead of return values. The update, fetch and filter calls are suspending, so they
 * must be called from a coroutine.
 */
package fr.taltanix.appfdj.common.lobby.worker

import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.core.data.deeplink.proxy.KNDeeplinkProxy
import fr.taltanix.appfdj.common.core.worker.common.KNWorkerProtocol
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalItemProxy
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalWidgetCarouselTypeEnum

interface KNLobbyWorkerProtocol : KNWorkerProtocol {
    suspend fun updateLobby(games: List<String>,
                            type: KNDrupalWidgetCarouselTypeEnum,
                            success: (List<KNDrupalItemProxy>) -> Unit)
    suspend fun updateRooms(success: (List<KNDrupalItemProxy>) -> Unit)
    /**
     * This is the only member with an error callback; the other suspending calls take a success
     * callback alone.
     */
    suspend fun fetchLobby(lobbyID: KNLobbyIdEnum,
                           success: (List<KNDrupalItemProxy>) -> Unit,
                           error: () -> Unit)
    suspend fun filterLobbyRiskyGames(success: (List<KNDrupalItemProxy>) -> Unit)
    /**
     * This call does not suspend. It takes the Illiko deeplink and two callbacks that each accept
     * that proxy, and the implementation chooses between play and scan.
     */
    fun playIlliko(deeplink: KNDeeplinkProxy.KNPlayIllikoProxy,
                   play: (KNDeeplinkProxy.KNPlayIllikoProxy) -> Unit,
                   scan: (KNDeeplinkProxy.KNPlayIllikoProxy) -> Unit)
}
