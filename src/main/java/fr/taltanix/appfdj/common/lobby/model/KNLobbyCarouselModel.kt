/*
 * Turns one Drupal carousel proxy into a lobby carousel model of type CAROUSEL, mapping each entry
 * to a carousel item model according to its kind. Free and lobby entries get direct wrappers. RTG
 * games get an RTG item model that also receives the carousel type. Other games go through the
 * injected instant-game factory with their routes already converted. Only widget carousels get a
 * refine button. The item list and the button are rebuilt on each read.
 */
package fr.taltanix.appfdj.common.lobby.model

import fr.taltanix.appfdj.common.core.data.game.isRTG
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalActionProxy
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselTypeEnum
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalItemProxy
import fr.taltanix.appfdj.common.lobby.data.mapper.toLobbyRouting
import fr.taltanix.appfdj.common.lobby.interactor.KNLobbyAction
import fr.taltanix.appfdj.common.models.core.KNGameCarouselButtonEnum
import fr.taltanix.appfdj.common.models.core.KNGameCarouselButtonModel
import fr.taltanix.appfdj.common.models.core.KNGameCarouselButtonModelProtocol
import fr.taltanix.appfdj.common.models.core.KNGameCarouselItemModelProtocol

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

open class KNLobbyCarouselModel(
    override val di: DI,
    private val carousel: KNDrupalItemProxy.KNDrupalCarouselProxy
) : DIAware,
    KNLobbyCarouselModelProtocol {

    //Dependencies
    private val gameCarouselInstantGameItemModelFactory: KNGameCarouselInstantGameItemModelFactoryProtocol by instance()

    //KNLobbyCarouselModelProtocol
    override val lobbyCarouselAction: KNDrupalActionProxy?
        get() = this.carousel.action
    override val lobbyCarouselButton: KNGameCarouselButtonModelProtocol?
        get() = when (val carousel = this.carousel) {
            //Only the carousel widget can have some filters
            is KNDrupalItemProxy.KNDrupalCarouselProxy.KNDrupalWidgetCarouselProxy -> {
                // Zero or fewer activated filters count as none, which gives the plain title
                // "Affiner"; 3 filters give "Affiner (3)".
                val activatedFilters = carousel.activatedFilters.let { if (it > 0) it else null }
                // The button is a REFINE button whose action opens refine routing keyed by this
                // carousel's widget type.
                KNGameCarouselButtonModel(
                    title = if (activatedFilters != null) "Affiner ($activatedFilters)" else "Affiner",
                    type = KNGameCarouselButtonEnum.REFINE,
                    action = KNLobbyAction.KNRouting.KNOpenRefine(type = (this.carousel as KNDrupalItemProxy.KNDrupalCarouselProxy.KNDrupalWidgetCarouselProxy).widgetType)
                )
            }
            else -> null
        }
    override val lobbyCarouselDescription: String?
        get() = this.carousel.description.ifEmpty { null }
    override val lobbyCarouselItems: List<KNGameCarouselItemModelProtocol>
        get() = this.carousel.items.map {
            // The when is an expression with no else branch, so it must cover every item proxy
            // subtype, and a new subtype needs a new branch here.
            when (it) {
                is KNDrupalCarouselItemProxy.KNDrupalFreeProxy -> KNLobbyCarouselFreeItemModel(it)
                is KNDrupalCarouselItemProxy.KNDrupalGameProxy -> {
                    // isRTG picks the path: RTG games are built directly with the DI container and
                    // the carousel type, and every other game is delegated to the factory.
                    if (it.gameType.isRTG) {
                        KNLobbyCarouselRTGGameItemModel(this.di, this.carousel.carouselType, it)
                    } else {
                        this.gameCarouselInstantGameItemModelFactory.getGameCarouselInstantGameItemModel(
                            game = it,
                            route = it.route?.toLobbyRouting(),
                            sheetRoute = it.sheetRoute?.toLobbyRouting()
                        )
                    }
                }
                is KNDrupalCarouselItemProxy.KNDrupalLobbyProxy -> KNLobbyCarouselLobbyItemModel(it)
            }
        }
    /**
     * An empty title or description becomes null, while the UID and carousel type pass through
     * unchanged.
     */
    override val lobbyCarouselTitle: String?
        get() = this.carousel.title.ifEmpty { null }
    override val lobbyCarouselType: KNDrupalCarouselTypeEnum
        get() = this.carousel.carouselType
    override val lobbyCarouselUID: String
        get() = this.carousel.uid

    //KNLobbyItemModelProtocol
    override val type: KNLobbyItemEnum
        get() = KNLobbyItemEnum.CAROUSEL
}
