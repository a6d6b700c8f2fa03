/*
 * Turns a list of game proxies into search carousel items. It maps each game's route and sheet
 * route to search routing and builds each item through a factory taken from DI.
 */
package fr.taltanix.appfdj.common.lobby.model.search

import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy
import fr.taltanix.appfdj.common.lobby.data.mapper.search.toLobbyGameSearchRouting
import fr.taltanix.appfdj.common.models.core.KNGameCarouselItemModelProtocol

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNLobbyGameSearchModel(
    override val di: DI,
    private val games: List<KNDrupalCarouselItemProxy.KNDrupalGameProxy>,
) : KNLobbyGameSearchModelProtocol, DIAware {

    /**
     * Resolved from the DI container through the Kodein delegate, not passed in by the caller.
     */
    private val gameCarouselSearchItemModelFactory: KNGameCarouselSearchItemModelFactoryProtocol by instance()

    /**
     * Rebuilt on every read, keeping the input order; an empty list gives an empty result.
     */
    override val lobbyGameSearchItems: List<KNGameCarouselItemModelProtocol>
        get() = games
            .map { game ->
                gameCarouselSearchItemModelFactory.getGameCarouselSearchItemModel(
                    game = game,
                    route = game.route?.toLobbyGameSearchRouting(),
                    sheetRoute = game.sheetRoute?.toLobbyGameSearchRouting(),
                )
            }

    override val lobbyGameSearchPlaceholder = "Rechercher un jeu"
}
