/*
 * Defines the lobby game search contract. Games are loaded with fetchGames and searched with
 * searchGames, and illiko deeplinks are routed to play or scan through playIlliko. Every result
 * reaches the caller through callbacks rather than return values.
 */
package fr.taltanix.appfdj.common.lobby.worker.search

import fr.taltanix.appfdj.common.core.data.deeplink.proxy.KNDeeplinkProxy
import fr.taltanix.appfdj.common.core.worker.common.KNWorkerProtocol
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy

interface KNLobbyGameSearchWorkerProtocol: KNWorkerProtocol {
    suspend fun fetchGames(success: () -> Unit, error: () -> Unit)
    fun playIlliko(
        deeplink: KNDeeplinkProxy.KNPlayIllikoProxy,
        play: ((KNDeeplinkProxy.KNPlayIllikoProxy) -> Unit),
        scan: ((KNDeeplinkProxy.KNPlayIllikoProxy) -> Unit)
    )
    suspend fun searchGames(input: String, success: (List<KNDrupalCarouselItemProxy.KNDrupalGameProxy>) -> Unit, error: () -> Unit, noGame: () -> Unit)
}
