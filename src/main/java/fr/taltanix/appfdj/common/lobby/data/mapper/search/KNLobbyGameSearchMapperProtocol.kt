/*
 * Declares the contract for turning searched games into lobby carousel game items, so callers can
 * depend on it rather than the concrete mapper.
 */
package fr.taltanix.appfdj.common.lobby.data.mapper.search

import fr.taltanix.appfdj.common.core.data.game.proxy.KNGameProxy
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy
import fr.taltanix.appfdj.common.lobby.interactor.search.KNLobbyGameSearchTypeEnum

interface KNLobbyGameSearchMapperProtocol {
    fun toGameProxy(type: KNLobbyGameSearchTypeEnum, games: List<KNGameProxy>): List<KNDrupalCarouselItemProxy.KNDrupalGameProxy>
}
