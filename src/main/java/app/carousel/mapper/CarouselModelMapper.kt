/*
 * Builds the presentation CarouselModel for a lobby carousel. Items go through toCarouselItem, the
 * title becomes a heading, and the button and action are converted. The carousel type enum then
 * picks which CarouselModel subtype holds them. Button conversion drops buttons without routing
 * and turns the button enum into an icon int.
 */
package app.carousel.mapper

import buttons.CarouselButtonConfig
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalActionProxy
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselTypeEnum
import fr.taltanix.appfdj.common.lobby.data.mapper.toLobbyRouting
import fr.taltanix.appfdj.common.lobby.model.KNLobbyCarouselModelProtocol
import fr.taltanix.appfdj.common.models.core.KNGameCarouselButtonEnum
import fr.taltanix.appfdj.common.models.core.KNGameCarouselButtonModelProtocol
import fr.taltanix.apps.maitre.tiles.base.model.ButtonModel
import fr.taltanix.apps.maitre.tiles.carousel.models.CarouselActionModel
import fr.taltanix.apps.maitre.tiles.carousel.models.CarouselModel
import fr.taltanix.apps.maitre.ui.base.model.H1Model

/**
 * Mapper that convert from a KNLobbyCarouselModelProtocol to a matching CarouselModel
 */
fun KNLobbyCarouselModelProtocol.toCarouselModel(): CarouselModel {
    // mapNotNull drops every item toCarouselItem cannot map, so five source items with one
    // unhandled type give four items.
    val items = lobbyCarouselItems.mapNotNull {
        it.toCarouselItem()
    }
    // Without a title there is no heading, even if a description is set. The description itself
    // may be null inside the heading.
    val h1 = lobbyCarouselTitle?.let { H1Model(it, lobbyCarouselDescription) }
    val button = lobbyCarouselButton?.toButtonModel()

    // This when is used as an expression and has no else branch, so it must cover every carousel
    // type enum value, and a new value will not compile until it is handled here. Only
    // PROMOTED_VERTICAL carries an action.
    return when (lobbyCarouselType) {
        KNDrupalCarouselTypeEnum.HIGHLIGHTED_HORIZONTAL -> CarouselModel.HighLightedHorizontal(
            uid = lobbyCarouselUID,
            heading = h1,
            button = button,
            items = items,
        )

        KNDrupalCarouselTypeEnum.PROMOTED_HORIZONTAL -> CarouselModel.PromotedHorizontal(
            uid = lobbyCarouselUID,
            heading = h1,
            button = button,
            items = items,
        )

        KNDrupalCarouselTypeEnum.GRID_VERTICAL -> CarouselModel.GridVertical(
            uid = lobbyCarouselUID,
            heading = h1,
            button = button,
            items = items,
        )

        KNDrupalCarouselTypeEnum.PROMOTED_VERTICAL -> CarouselModel.PromotedVertical(
            uid = lobbyCarouselUID,
            heading = h1,
            button = button,
            items = items,
            action = lobbyCarouselAction?.toCarouselAction(),
        )

        KNDrupalCarouselTypeEnum.PROMOTED_GRID_VERTICAL -> CarouselModel.PromotedGridVertical(
            uid = lobbyCarouselUID,
            heading = h1,
            button = button,
            items = items,
        )
    }
}

/**
 * Methods to map carousel related models
 * to presentation models
 */
fun KNDrupalActionProxy.toCarouselAction(): CarouselActionModel {
    // The proxy's value becomes the label, and its route is converted with toLobbyRouting.
    return CarouselActionModel(
        label = this.value,
        data = this.route.toLobbyRouting()
    )
}

/**
 * A button without routing has nothing to open, so it comes out as null.
 */
fun KNGameCarouselButtonModelProtocol.toButtonModel(): ButtonModel? {
    // A null button type falls back to icon 0, the same value that DEFAULT gives.
    return this.gameCarouselButtonRouting?.let { routing ->
        ButtonModel(
            label = this.gameCarouselButtonValue,
            icon = this.gameCarouselButtonType?.toButtonType() ?: 0,
            routing = routing
        )
    }
}

/**
 * The when is exhaustive over the button enum with no else branch, so a new constant must be
 * mapped here before the code compiles.
 */
fun KNGameCarouselButtonEnum.toButtonType(): Int {
    return when (this) {
        KNGameCarouselButtonEnum.REFINE -> CarouselButtonConfig.refineButtonType
        KNGameCarouselButtonEnum.DEFAULT -> 0
    }
}
