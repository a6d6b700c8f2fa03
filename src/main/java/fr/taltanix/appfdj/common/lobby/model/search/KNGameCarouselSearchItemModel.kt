/*
 * Adapts one game proxy and its two optional navigation actions into a search carousel item. The
 * carousel type and game type are fixed when the object is built. Every other property is a getter
 * that reads the proxy again on each access, so bet and prize are converted anew and the category
 * rebuilt each time.
 */
package fr.taltanix.appfdj.common.lobby.model.search

import fr.taltanix.appfdj.common.core.data.game.isRTG
import fr.taltanix.appfdj.common.core.model.common.KNAction
import fr.taltanix.appfdj.common.drupal.data.KNDrupalCarouselItemTypeEnum
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy
import fr.taltanix.appfdj.common.models.core.KNGameAmountModelProtocol
import fr.taltanix.appfdj.common.models.core.KNGameCategoryModel
import fr.taltanix.appfdj.common.models.core.toGameAmountModel

class KNGameCarouselSearchItemModel(
    val game: KNDrupalCarouselItemProxy.KNDrupalGameProxy,
    val route: KNAction?,
    val sheetRoute: KNAction?,
) : KNGameCarouselSearchItemModelProtocol {

    /**
     * Set once at construction. Any game type for which isRTG is false, including new ones,
     * falls into INSTANT_GAME.
     */
    override val type = if (game.gameType.isRTG) {
        KNDrupalCarouselItemTypeEnum.RTG_GAME
    } else {
        KNDrupalCarouselItemTypeEnum.INSTANT_GAME
    }

    override val gameType = game.gameType

    override val gameCarouselSearchItemActionRoute: KNAction?
        get() = route
    /**
     * Converted from the proxy's bet on every read, so each caller gets a fresh amount model.
     */
    override val gameCarouselSearchItemBet: KNGameAmountModelProtocol
        get() = game.game.betProxy.toGameAmountModel()
    override val gameCarouselSearchItemCategory: KNGameCategoryModel
        get() = KNGameCategoryModel(game.game.gameCategory)
    override val gameCarouselSearchItemName
        get() = game.game.name
    override val gameCarouselSearchItemPrize: KNGameAmountModelProtocol
        get() = game.game.prizeProxy.toGameAmountModel()
    override val gameCarouselSearchItemSheetActionRoute: KNAction?
        get() = sheetRoute
    /**
     * Read through the proxy's image on each access rather than cached.
     */
    override val gameCarouselSearchItemThumbnailUri
        get() = game.image.thumbnailUri
}
