package app.carousel.mapper

import fr.taltanix.appfdj.common.drupal.data.KNDrupalCarouselItemTypeEnum
import fr.taltanix.appfdj.common.drupal.data.proxy.KNGameCarouselItemFormatEnum
import fr.taltanix.appfdj.common.lobby.model.search.KNGameCarouselSearchItemModelProtocol
import fr.taltanix.appfdj.common.models.core.KNGameCarouselItemModelProtocol
import fr.taltanix.apps.maitre.tiles.carousel.models.CarouselItemType

/**
 * Search items tagged INSTANT_GAME map here. The empty string and nulls fill fields that search
 * results do not carry.
 */
private fun KNGameCarouselSearchItemModelProtocol.toGameType(): CarouselItemType {
    val imageUri = gameCarouselSearchItemThumbnailUri
    val title = gameCarouselSearchItemName
    val bet = gameCarouselSearchItemBet.toHomeAmount()
    val prize = gameCarouselSearchItemPrize.toHomeAmount()
    val gameActionRoute = gameCarouselSearchItemActionRoute
    val daldeRelActionRoute = gameCarouselSearchItemSheetActionRoute
    val tag = gameCarouselSearchItemCategory.toTag()
    // Arguments are positional, so their order must match the GameType constructor parameters
    // exactly.
    return CarouselItemType.GameType(
        null,
        "",
        bet,
        null,
        null,
        imageUri,
        title,
        null,
        tag,
        null,
        null,
        prize,
        gameActionRoute,
        daldeRelActionRoute,
        null,
    )
}

private fun KNGameCarouselSearchItemModelProtocol.toRtgType(): CarouselItemType {
    val imageUri = gameCarouselSearchItemThumbnailUri
    val title = gameCarouselSearchItemName
    val bet = gameCarouselSearchItemBet.toHomeAmount()
    val prize = gameCarouselSearchItemPrize.toHomeAmount()
    val gameActionRoute = gameCarouselSearchItemActionRoute
    val gameType = gameType
    val tag = gameCarouselSearchItemCategory.toTag()
    val daldeRelActionRoute = gameCarouselSearchItemSheetActionRoute
    // Search results always render RTG tiles in FULL format.
    val format = KNGameCarouselItemFormatEnum.FULL
    // Positional arguments; reordering the RTGType constructor parameters would silently misassign
    // these values.
    return CarouselItemType.RTGType(
        null,
        gameType,
        "",
        "",
        imageUri,
        bet,
        null,
        "",
        tag,
        "",
        title,
        prize,
        gameActionRoute,
        daldeRelActionRoute,
        format,
    )
}

/**
 * Only search item models map; any other model yields null, so callers must handle absence.
 */
fun KNGameCarouselItemModelProtocol.toCarouselItemType(): CarouselItemType? {
    return when (this) {
        is KNGameCarouselSearchItemModelProtocol -> when (type) {
            KNDrupalCarouselItemTypeEnum.INSTANT_GAME -> toGameType()
            else -> toRtgType()
        }
        else -> null
    }
}
