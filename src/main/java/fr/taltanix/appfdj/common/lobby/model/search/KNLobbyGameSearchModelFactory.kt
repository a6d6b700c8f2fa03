/*
 * Builds search models and hands over its own DI container, so each model resolves its item
 * factory from that same container.
 */
package fr.taltanix.appfdj.common.lobby.model.search

import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy

import org.kodein.di.DI
import org.kodein.di.DIAware

class KNLobbyGameSearchModelFactory(override val di: DI) : KNLobbyGameSearchModelFactoryProtocol, DIAware {

    override fun getLobbyGameSearchModel(games: List<KNDrupalCarouselItemProxy.KNDrupalGameProxy>): KNLobbyGameSearchModelProtocol =
        KNLobbyGameSearchModel(
            di = di,
            games = games,
        )
}
