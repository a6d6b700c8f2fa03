/*
 * Builds search carousel items by passing the game and both routes straight to the model
 * constructor, with no conversion or checks, so null routes stay null.
 */
package fr.taltanix.appfdj.common.lobby.model.search

import fr.taltanix.appfdj.common.core.model.common.KNAction
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy

class KNGameCarouselSearchItemModelFactory : KNGameCarouselSearchItemModelFactoryProtocol {

    override fun getGameCarouselSearchItemModel(
        game: KNDrupalCarouselItemProxy.KNDrupalGameProxy,
        route: KNAction?,
        sheetRoute: KNAction?,
    ): KNGameCarouselSearchItemModelProtocol = KNGameCarouselSearchItemModel(
        game = game,
        route = route,
        sheetRoute = sheetRoute,
    )
}
