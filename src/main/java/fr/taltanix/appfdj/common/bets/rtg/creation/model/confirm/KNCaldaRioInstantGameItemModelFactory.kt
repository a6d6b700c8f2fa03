/*
 * Builds instant game carousel items by handing the Drupal game and its optional route and sheet
 * route to KNGameCarouselInstantGameItemModel. It keeps no state, so one instance can serve any
 * number of calls.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm

import fr.taltanix.appfdj.common.core.model.common.KNAction
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy.KNDrupalGameProxy
import fr.taltanix.appfdj.common.lobby.model.KNGameCarouselInstantGameItemModel
import fr.taltanix.appfdj.common.models.core.KNGameCarouselInstantGameItemModelProtocol

class KNCaldaRioInstantGameItemModelFactory : KNCaldaRioInstantGameItemModelFactoryProtocol {
    override fun getCaldaRioInstantGameItemModel(
        game: KNDrupalGameProxy,
        route: KNAction?,
        sheetRoute: KNAction?,
    ): KNGameCarouselInstantGameItemModelProtocol {
        // Either route may be null, and both are passed along as given.
        return KNGameCarouselInstantGameItemModel(game = game,
            route = route,
            sheetRoute = sheetRoute)
    }
}
