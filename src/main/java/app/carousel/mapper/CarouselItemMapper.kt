/*
 * Turns carousel item models into CarouselItemType presentation items. toCarouselItem dispatches
 * on the item's type enum and safely casts to the matching model interface. It then hands the item
 * to a private builder that fills a GameType, RTGType or OtherType, converting amounts through
 * toHomeAmount and flattening descriptions with toSingleLine. toCarouselItemType is a separate
 * entry point for search items only, and picks a game or RTG layout from the same type enum. Both
 * entry points return null for input they cannot map.
 */
package app.carousel.mapper

import fr.taltanix.appfdj.common.drupal.data.KNDrupalCarouselItemTypeEnum
import fr.taltanix.appfdj.common.models.core.KNGameCarouselFreeItemModelProtocol
import fr.taltanix.appfdj.common.models.core.KNGameCarouselInstantGameItemModelProtocol
import fr.taltanix.appfdj.common.models.core.KNGameCarouselItemModelProtocol
import fr.taltanix.appfdj.common.models.core.KNGameCarouselLobbyItemModelProtocol
import fr.taltanix.appfdj.common.models.core.KNGameCarouselRTGGameItemModelProtocol
import fr.taltanix.apps.maitre.tiles.carousel.models.CarouselItemType
import timber.log.Timber
import fr.taltanix.appfdj.common.drupal.data.proxy.KNGameCarouselItemFormatEnum
import fr.taltanix.appfdj.common.lobby.model.search.KNGameCarouselSearchItemModelProtocol

/**
 * Mapper that maps a KNGameCarouselItemModelProtocol to a matching CarouselItemType
 * supporting carousels' instant games
 */
fun KNGameCarouselItemModelProtocol.toCarouselItem(): CarouselItemType? {
    // A type and its interface must agree. If the cast in a branch fails, the branch ends without
    // returning, and the item falls through to the log and null. An example is a LOBBY-typed item
    // that is not a KNGameCarouselLobbyItemModelProtocol.
    when (this.type) {
        KNDrupalCarouselItemTypeEnum.INSTANT_GAME -> {
            (this as? KNGameCarouselInstantGameItemModelProtocol)?.let {
                return it.toInstantGameItem()
            }
        }

        KNDrupalCarouselItemTypeEnum.RTG_GAME -> {
            (this as? KNGameCarouselRTGGameItemModelProtocol)?.let {
                return it.toRtgItem()
            }
        }

        KNDrupalCarouselItemTypeEnum.FREE -> {
            (this as? KNGameCarouselFreeItemModelProtocol)?.let {
                return it.toFreeItem()
            }
        }

        KNDrupalCarouselItemTypeEnum.LOBBY -> {
            (this as? KNGameCarouselLobbyItemModelProtocol)?.let {
                return it.toLobbyItem()
            }
        }

        else -> { /* ignore */
        }
    }
    // Reached for any type outside the four handled ones and for every failed cast. It logs the
    // type and the runtime class at info level under the "Carousel" tag instead of throwing.
    Timber.tag("Carousel")
        .i("Unhandled carousel type: %s (%s)", this.type, this.javaClass.name)
    return null
}

/**
 * Free items never get a secondary action, and their description is flattened to a single line.
 */
private fun KNGameCarouselFreeItemModelProtocol.toFreeItem(): CarouselItemType.OtherType {
    return CarouselItemType.OtherType(
        uid = gameCarouselLobbyItemUID,
        logoUri = gameCarouselLobbyItemCategoryLogoUri,
        backgroundUri = gameCarouselFreeItemBackgroundUri,
        thumbnailUri = gameCarouselFreeItemThumbnailUri,
        description = gameCarouselFreeItemDescription.toSingleLine(),
        action = gameCarouselFreeItemActionRoute,
        secondaryAction = null,
    )
}

/**
 * Arguments are positional, so their order must match the GameType constructor. Bet and prize both
 * go through toHomeAmount. Sticker and countdown are converted only when present and otherwise
 * stay null. The countdown uses simpleCountDown, while RTG items use closableCountDown.
 */
private fun KNGameCarouselInstantGameItemModelProtocol.toInstantGameItem(): CarouselItemType.GameType {
    return CarouselItemType.GameType(
        gameCarouselInstantGameItemUID,
        gameCarouselInstantGameItemBackgroundUri,
        gameCarouselInstantGameItemBet.toHomeAmount(),
        gameCarouselInstantGameItemCategoryLogoUri,
        gameCarouselInstantGameItemLogoUri,
        gameCarouselInstantGameItemThumbnailUri,
        gameCarouselInstantGameItemName,
        gameCarouselInstantGameItemSticker?.toSticker(),
        null,
        gameCarouselInstantGameItemNbPlayers,
        gameCarouselInstantGameItemCountDownStartTime?.simpleCountDown(),
        gameCarouselInstantGameItemPrize.toHomeAmount(),
        gameCarouselInstantGameItemActionRoute,
        gameCarouselInstantGameItemSheetActionRoute,
        gameCarouselInstantGameItemClosedLabel,
    )
}

/**
 * Lobby items keep both routes, and the sheet route becomes the secondary action.
 */
private fun KNGameCarouselLobbyItemModelProtocol.toLobbyItem(): CarouselItemType.OtherType {
    return CarouselItemType.OtherType(
        uid = gameCarouselLobbyItemUID,
        logoUri = gameCarouselLobbyItemLogoUri,
        backgroundUri = gameCarouselLobbyItemBackgroundUri,
        thumbnailUri = gameCarouselLobbyItemThumbnailUri,
        description = gameCarouselLobbyItemDescription.toSingleLine(),
        action = gameCarouselLobbyItemActionRoute,
        secondaryAction = gameCarouselLobbyItemSheetActionRoute,
    )
}

/**
 * Arguments are positional, as in the instant-game builder. The countdown is converted only when
 * set, and gameType and format are copied straight from the model.
 */
private fun KNGameCarouselRTGGameItemModelProtocol.toRtgItem(): CarouselItemType.RTGType {
    return CarouselItemType.RTGType(
        gameCarouselRTGGameItemUID,
        gameType,
        gameCarouselRTGGameItemAdditionalPrize,
        gameCarouselRTGGameItemBackgroundUri,
        gameCarouselRTGGameItemThumbnailUri,
        gameCarouselRTGGameItemBet.toHomeAmount(),
        gameCarouselRTGGameItemCountDown
            ?.closableCountDown(),
        gameCarouselRTGGameItemDate,
        null,
        gameCarouselRTGGameItemLogoUri,
        gameCarouselRTGGameItemName,
        gameCarouselRTGGameItemPrize.toHomeAmount(),
        gameCarouselRTGGameItemActionRoute,
        gameCarouselRTGGameItemSheetActionRoute,
        format,
    )
}

/**
 * Replaces each line feed with a space, so "a\nb\nc" becomes "a b c"; no other character is
 * changed.
 */
private fun String.toSingleLine(): String = this.replace("\n", " ")

/**
 * Only some slots are filled from search items: thumbnail, title, bet, prize, both routes, and a
 * tag built from the category. Every other slot gets null or an empty string.
 */
private fun KNGameCarouselSearchItemModelProtocol.toGameType(): CarouselItemType {
    val imageUri = gameCarouselSearchItemThumbnailUri
    val title = gameCarouselSearchItemName
    val bet = gameCarouselSearchItemBet.toHomeAmount()
    val prize = gameCarouselSearchItemPrize.toHomeAmount()
    val gameActionRoute = gameCarouselSearchItemActionRoute
    val daldeRelActionRoute = gameCarouselSearchItemSheetActionRoute
    val tag = gameCarouselSearchItemCategory.toTag()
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

/**
 * Fills the same subset of search fields as toGameType plus gameType, and fixes format to FULL for
 * every search result.
 */
private fun KNGameCarouselSearchItemModelProtocol.toRtgType(): CarouselItemType {
    val imageUri = gameCarouselSearchItemThumbnailUri
    val title = gameCarouselSearchItemName
    val bet = gameCarouselSearchItemBet.toHomeAmount()
    val prize = gameCarouselSearchItemPrize.toHomeAmount()
    val gameActionRoute = gameCarouselSearchItemActionRoute
    val gameType = gameType
    val tag = gameCarouselSearchItemCategory.toTag()
    val daldeRelActionRoute = gameCarouselSearchItemSheetActionRoute
    val format = KNGameCarouselItemFormatEnum.FULL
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
 * Only search items map here, and any other model yields null. An INSTANT_GAME search item becomes
 * a GameType, and every other type, LOBBY or FREE included, becomes an RTGType.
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
