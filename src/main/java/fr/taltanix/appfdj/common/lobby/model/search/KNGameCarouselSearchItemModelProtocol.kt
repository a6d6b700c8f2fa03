/*
 * Read-only view of one game in search results. It extends the shared carousel item contract with
 * the type, name, amounts, category, image and two routes a search cell needs.
 */
package fr.taltanix.appfdj.common.lobby.model.search

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNAction
import fr.taltanix.appfdj.common.models.core.KNGameAmountModelProtocol
import fr.taltanix.appfdj.common.models.core.KNGameCarouselItemModelProtocol
import fr.taltanix.appfdj.common.models.core.KNGameCategoryModelProtocol

interface KNGameCarouselSearchItemModelProtocol : KNGameCarouselItemModelProtocol {
    val gameType: KNGameTypeEnum
    /**
     * Either route may be null, independently of the other.
     */
    val gameCarouselSearchItemActionRoute: KNAction?
    val gameCarouselSearchItemBet: KNGameAmountModelProtocol
    val gameCarouselSearchItemCategory: KNGameCategoryModelProtocol
    val gameCarouselSearchItemName: String
    val gameCarouselSearchItemPrize: KNGameAmountModelProtocol
    val gameCarouselSearchItemSheetActionRoute: KNAction?
    val gameCarouselSearchItemThumbnailUri: String
}
