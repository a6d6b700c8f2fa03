/*
 * Category contract: an optional category type and its optional search label.
 */
package fr.taltanix.appfdj.common.models.core

import fr.taltanix.appfdj.common.core.data.game.KNGameCategoryTypeEnum

interface KNGameCategoryModelProtocol {
    val type: KNGameCategoryTypeEnum?
    val gameCarouselSearchItemCategoryLabel: String?
}
