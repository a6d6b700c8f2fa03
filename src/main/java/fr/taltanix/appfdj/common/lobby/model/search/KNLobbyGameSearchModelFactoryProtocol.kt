/*
 * Contract for turning a list of game proxies into a game search model.
 */
package fr.taltanix.appfdj.common.lobby.model.search

import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy

interface KNLobbyGameSearchModelFactoryProtocol {
    fun getLobbyGameSearchModel(games: List<KNDrupalCarouselItemProxy.KNDrupalGameProxy>): KNLobbyGameSearchModelProtocol
}
