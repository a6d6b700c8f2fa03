/*
 * Builds a carousel proxy from a widget carousel; the games list is optional and defaults to null
 * when callers have none.
 */
package fr.taltanix.appfdj.common.lobby.data.mapper

import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalItemProxy

interface KNLobbyWidgetMapperFactoryProtocol {
    fun getWidgetProxy(
        widget: KNDrupalItemProxy.KNDrupalCarouselProxy.KNDrupalWidgetCarouselProxy,
        games: List<String>? = null,
    ): KNDrupalItemProxy.KNDrupalCarouselProxy
}
