/*
 * Factory contract that turns a carousel game proxy and its optional main and sheet actions into
 * an instant-game item. Callers receive only the protocol type, never the concrete model class.
 */
package fr.taltanix.appfdj.common.lobby.model

import fr.taltanix.appfdj.common.core.model.common.KNAction
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy
import fr.taltanix.appfdj.common.models.core.KNGameCarouselInstantGameItemModelProtocol

interface KNGameCarouselInstantGameItemModelFactoryProtocol {
    fun getGameCarouselInstantGameItemModel(game: KNDrupalCarouselItemProxy.KNDrupalGameProxy, route: KNAction?, sheetRoute: KNAction?): KNGameCarouselInstantGameItemModelProtocol
}
