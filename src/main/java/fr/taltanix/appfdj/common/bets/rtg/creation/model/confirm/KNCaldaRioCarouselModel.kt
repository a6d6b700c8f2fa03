/*
 * Presents a Drupal carousel as a lobby carousel of type CAROUSEL, turning its items into game
 * item models. Titles and descriptions map empty strings to null, and the action, type and uid are
 * passed through. Items are rebuilt on every read of `lobbyCarouselItems`: RTG games are built
 * directly, while other games go through a factory resolved from the DI container.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm

import fr.taltanix.appfdj.common.bets.rtg.creation.data.mapper.toCaldaRioRouting
import fr.taltanix.appfdj.common.core.data.game.isRTG
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselTypeEnum
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalItemProxy
import fr.taltanix.appfdj.common.lobby.model.KNLobbyItemEnum
import fr.taltanix.appfdj.common.lobby.model.KNLobbyCarouselModelProtocol
import fr.taltanix.appfdj.common.models.core.KNGameCarouselButtonModelProtocol
import fr.taltanix.appfdj.common.models.core.KNGameCarouselItemModelProtocol
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalActionProxy

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNCaldaRioCarouselModel(
    override val di:DI,
    private val carousel:KNDrupalItemProxy.KNDrupalCarouselProxy
) : KNLobbyCarouselModelProtocol,
    DIAware {
    /**
     * Resolved lazily by Kodein from `di` on first use, so a missing binding fails only when a
     * non-RTG game item is mapped.
     */
    private val caldaRioInstantGameItemModelFactory:KNCaldaRioInstantGameItemModelFactoryProtocol by instance()

    override val type:KNLobbyItemEnum
        get() = KNLobbyItemEnum.CAROUSEL

    override val lobbyCarouselAction:KNDrupalActionProxy?
        get() {
            return carousel.action
        }

    /**
     * Always null, so this carousel never exposes a button model; only `lobbyCarouselAction` is
     * passed through.
     */
    override val lobbyCarouselButton:KNGameCarouselButtonModelProtocol?
        get() {
            return null
        }

    override val lobbyCarouselDescription:String?
        get() {
            return carousel.description.takeIf {
                it.isNotEmpty()
            }
        }

    override val lobbyCarouselItems:List<KNGameCarouselItemModelProtocol>
        get() {
            // `mapNotNull` drops every item that is not a game proxy, as well as any null the
            // factory returns. For example, a carousel of three entries with one non-game entry
            // yields at most two models.
            return carousel.items.mapNotNull { item ->
                when (item) {
                    is KNDrupalCarouselItemProxy.KNDrupalGameProxy -> {
                        // RTG games get the carousel type so their model can depend on it, while
                        // other games are handed to the factory with no carousel type.
                        when (item.gameType.isRTG) {
                            true -> KNCaldaRioCarouselRTGGameItemModel(
                                di,
                                carousel.carouselType,
                                item
                            )
                            else -> {
                                // Both the route and the sheet route are converted only when
                                // present, and each is otherwise passed as null.
                                caldaRioInstantGameItemModelFactory.getCaldaRioInstantGameItemModel(
                                    item,
                                    item.route?.toCaldaRioRouting(),
                                    item.sheetRoute?.toCaldaRioRouting()
                                )
                            }
                        }
                    }
                    else -> null
                }
            }
        }

    override val lobbyCarouselTitle:String?
        get() {
            return carousel.title.takeIf {
                it.isNotEmpty()
            }
        }

    override val lobbyCarouselType:KNDrupalCarouselTypeEnum
        get() {
            return carousel.carouselType
        }

    override val lobbyCarouselUID:String
        get() {
            // Unlike the title and description, the uid is returned as is and never mapped to
            // null.
            return carousel.uid
        }
}
