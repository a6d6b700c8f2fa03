/*
 * Contract for building one search carousel item from a game proxy with its optional main and
 * sheet routes.
 */
package fr.taltanix.appfdj.common.lobby.model.search

import fr.taltanix.appfdj.common.core.model.common.KNAction
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy

interface KNGameCarouselSearchItemModelFactoryProtocol {
    fun getGameCarouselSearchItemModel(
        game: KNDrupalCarouselItemProxy.KNDrupalGameProxy,
        route: KNAction?,
        sheetRoute: KNAction?,
    ): KNGameCarouselSearchItemModelProtocol
}
