/*
 * Derives the category label from the optional type on each read; a null type gives a null label.
 */
package fr.taltanix.appfdj.common.models.core

import fr.taltanix.appfdj.common.core.data.game.KNGameCategoryTypeEnum

class KNGameCategoryModel(override val type: KNGameCategoryTypeEnum?): KNGameCategoryModelProtocol {
    override val gameCarouselSearchItemCategoryLabel: String?
        get() = type?.label
}
