/*
 * Converts game category data into carousel values: category enum values map one-to-one onto
 * GameType, and category models become Tags through that mapping.
 */
package app.carousel.mapper

import app.lobby.category.GameType
import fr.taltanix.appfdj.common.core.data.game.KNGameCategoryTypeEnum
import fr.taltanix.appfdj.common.models.core.KNGameCategoryModelProtocol
import fr.taltanix.apps.maitre.tiles.carousel.models.Tag

fun KNGameCategoryTypeEnum.toCategory() = when (this) {
    KNGameCategoryTypeEnum.BINGO -> GameType.BINGO
    KNGameCategoryTypeEnum.RTG -> GameType.RTG
    KNGameCategoryTypeEnum.ILLIKO_EXCLU_WEB -> GameType.ILLIKO_EXCLU_WEB
    KNGameCategoryTypeEnum.ILLIKO_GRATTAGE -> GameType.ILLIKO_GRATTAGE
}

fun KNGameCategoryModelProtocol.toTag(): Tag? {
    // A model missing either its type or its carousel label yields no Tag at all rather than a
    // partial one.
    val type = type ?: return null
    val label = gameCarouselSearchItemCategoryLabel ?: return null
    return Tag(
        label = label,
        category = type.toCategory(),
    )
}
