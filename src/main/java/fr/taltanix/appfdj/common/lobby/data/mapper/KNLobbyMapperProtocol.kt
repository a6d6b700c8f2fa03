package fr.taltanix.appfdj.common.lobby.data.mapper

import fr.taltanix.appfdj.common.core.data.common.api.KNPage
import fr.taltanix.appfdj.common.drupal.data.api.KNRoomDetails
import fr.taltanix.appfdj.common.drupal.data.api.KNWinners
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalItemProxy

interface KNLobbyMapperProtocol {
    /**
     * Only the page is required. Room details default to empty, and winners and games to null (no
     * game filter on the widgets), so callers can leave out data they lack.
     */
    fun toLobbyProxy(
        lobby: KNPage,
        roomsDetails: List<KNRoomDetails> = emptyList(),
        winners: List<KNWinners>? = null,
        games: List<String>? = null,
    ): List<KNDrupalItemProxy>

    fun toLobbyWidgetProxy(
        widget: KNDrupalItemProxy.KNDrupalCarouselProxy.KNDrupalWidgetCarouselProxy,
        games: List<String>,
    ): KNDrupalItemProxy.KNDrupalCarouselProxy
}
