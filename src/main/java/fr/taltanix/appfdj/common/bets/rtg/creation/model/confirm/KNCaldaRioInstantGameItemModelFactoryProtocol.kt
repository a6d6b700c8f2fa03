/*
 * Contract for turning a Drupal game plus optional primary and sheet actions into an instant game
 * carousel item, so callers depend on this interface instead of on the concrete model.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm

import fr.taltanix.appfdj.common.core.model.common.KNAction
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy.KNDrupalGameProxy
import fr.taltanix.appfdj.common.models.core.KNGameCarouselInstantGameItemModelProtocol

interface KNCaldaRioInstantGameItemModelFactoryProtocol {
    fun getCaldaRioInstantGameItemModel(
        game: KNDrupalGameProxy,
        route: KNAction?,
        sheetRoute: KNAction?,
    ): KNGameCarouselInstantGameItemModelProtocol
}
