/*
 * Describes an instant-game carousel item on top of the base item type: two optional action
 * routes, plus an optional countdown start time, player count, UID, closed label, sticker and
 * category logo. Prize and bet amounts are required, as are the thumbnail, background, name and
 * logo strings.
 */
package fr.taltanix.appfdj.common.models.core

import fr.taltanix.appfdj.common.core.model.common.KNAction

interface KNGameCarouselInstantGameItemModelProtocol : KNGameCarouselItemModelProtocol {
    val gameCarouselInstantGameItemSheetActionRoute: KNAction?
    val gameCarouselInstantGameItemActionRoute: KNAction?
    val gameCarouselInstantGameItemCountDownStartTime: Long?
    val gameCarouselInstantGameItemNbPlayers: String?
    val gameCarouselInstantGameItemPrize: KNGameAmountModelProtocol
    val gameCarouselInstantGameItemBet: KNGameAmountModelProtocol
    val gameCarouselInstantGameItemUID: String?
    val gameCarouselInstantGameItemClosedLabel: String?
    val gameCarouselInstantGameItemThumbnailUri: String
    val gameCarouselInstantGameItemBackgroundUri: String
    val gameCarouselInstantGameItemName: String
    val gameCarouselInstantGameItemSticker: KNGameStickerModelProtocol?
    val gameCarouselInstantGameItemLogoUri: String
    val gameCarouselInstantGameItemCategoryLogoUri: String?
}
