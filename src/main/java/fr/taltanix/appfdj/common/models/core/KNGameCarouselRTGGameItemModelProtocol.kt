/*
 * Describes an RTG game carousel item on top of the base item type. It adds a display format and a
 * game type enum to the routes, name, images, date string, and prize and bet amounts. The
 * countdown, UID, additional prize and both action routes are nullable.
 */
package fr.taltanix.appfdj.common.models.core

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNAction
import fr.taltanix.appfdj.common.drupal.data.proxy.KNGameCarouselItemFormatEnum

interface KNGameCarouselRTGGameItemModelProtocol : KNGameCarouselItemModelProtocol {
    val gameCarouselRTGGameItemSheetActionRoute: KNAction?
    val gameCarouselRTGGameItemActionRoute: KNAction?
    val format: KNGameCarouselItemFormatEnum
    val gameCarouselRTGGameItemDate: String
    /**
     * The countdown is optional, like the one on classic banners.
     */
    val gameCarouselRTGGameItemCountDown: KNGameCountDownModelProtocol?
    val gameCarouselRTGGameItemPrize: KNGameAmountModelProtocol
    val gameCarouselRTGGameItemBet: KNGameAmountModelProtocol
    val gameCarouselRTGGameItemUID: String?
    val gameCarouselRTGGameItemAdditionalPrize: String?
    val gameType: KNGameTypeEnum

    val gameCarouselRTGGameItemName : String
    val gameCarouselRTGGameItemLogoUri : String
    /**
     * Unlike the other image URIs here, the thumbnail may be null.
     */
    val gameCarouselRTGGameItemThumbnailUri : String?
    val gameCarouselRTGGameItemBackgroundUri : String
}
