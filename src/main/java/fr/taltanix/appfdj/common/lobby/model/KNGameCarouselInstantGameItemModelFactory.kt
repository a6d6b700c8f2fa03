/*
 * Default factory that wraps the proxy and both routes in a new KNGameCarouselInstantGameItemModel
 * on every call. It keeps no cache or state, so two calls never share an instance.
 */
package fr.taltanix.appfdj.common.lobby.model

import fr.taltanix.appfdj.common.core.model.common.KNAction
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy
import fr.taltanix.appfdj.common.models.core.KNGameCarouselInstantGameItemModelProtocol

class KNGameCarouselInstantGameItemModelFactory : KNGameCarouselInstantGameItemModelFactoryProtocol {
    override fun getGameCarouselInstantGameItemModel(game: KNDrupalCarouselItemProxy.KNDrupalGameProxy, route: KNAction?, sheetRoute: KNAction?): KNGameCarouselInstantGameItemModelProtocol = KNGameCarouselInstantGameItemModel(game, route, sheetRoute)
}
