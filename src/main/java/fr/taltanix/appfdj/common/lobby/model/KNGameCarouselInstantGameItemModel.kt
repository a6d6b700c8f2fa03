/*
 * Adapts a carousel game proxy and two optional actions to the instant-game carousel item
 * protocol. Every overridden property is a getter that reads the proxy on each access, so values
 * follow the proxy rather than a copy taken at construction. The bingo room's closed flag ties
 * several of them together: when set, it hides the player count and countdown and turns on the
 * closed label.
 */
package fr.taltanix.appfdj.common.lobby.model

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNAction
import fr.taltanix.appfdj.common.drupal.data.KNDrupalCarouselItemTypeEnum
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy
import fr.taltanix.appfdj.common.models.core.KNGameAmountModelProtocol
import fr.taltanix.appfdj.common.models.core.KNGameCarouselInstantGameItemModelProtocol
import fr.taltanix.appfdj.common.models.core.KNGameStickerModel
import fr.taltanix.appfdj.common.models.core.toGameAmountModel

class KNGameCarouselInstantGameItemModel(val game: KNDrupalCarouselItemProxy.KNDrupalGameProxy,
                                         val route: KNAction?,
                                         val sheetRoute: KNAction?) : KNGameCarouselInstantGameItemModelProtocol {

    private val itemType = KNDrupalCarouselItemTypeEnum.INSTANT_GAME
    private val gameType = game.gameType
    override val gameCarouselInstantGameItemSticker: KNGameStickerModel? get() = game.game.sticker?.let { KNGameStickerModel(it) }


    override val gameCarouselInstantGameItemBet: KNGameAmountModelProtocol get() = game.game.betProxy.toGameAmountModel()

    override val gameCarouselInstantGameItemPrize: KNGameAmountModelProtocol get() = game.game.prizeProxy.toGameAmountModel()

    override val gameCarouselInstantGameItemUID: String? get() = game.game.uid
    override val gameCarouselInstantGameItemThumbnailUri: String get() = game.image.thumbnailUri
    override val gameCarouselInstantGameItemNbPlayers: String? get() {
        val nbPlayers = game.nbPlayers
        // Null when the count is missing or the bingo room is closed, otherwise passed through
        // toInt before becoming a string.
        return if (nbPlayers != null && !game.bingoRoomClosed) nbPlayers.toInt().toString() else null
    }

    override val gameCarouselInstantGameItemCountDownStartTime: Long? get() {
        // Only a bingo game with an open room gets a start time; every other game type, or a
        // closed room, yields null.
        return if (game.gameType == KNGameTypeEnum.BINGO && !game.bingoRoomClosed) game.startTime else null
    }

    override val gameCarouselInstantGameItemCategoryLogoUri: String? get() {
        val categoryLogo = game.image.categoryLogoUri
        // An empty URI becomes null, so callers only need a null check.
        return if (categoryLogo.isNotEmpty()) categoryLogo else null
    }

    /**
     * A missing logo becomes an empty string, unlike the category logo, which becomes null.
     */
    override val gameCarouselInstantGameItemLogoUri: String get() = game.image.logoUri ?: ""
    override val gameCarouselInstantGameItemBackgroundUri: String get() = game.image.backgroundSquareUri
    override val gameCarouselInstantGameItemActionRoute: KNAction? get() = route
    override val gameCarouselInstantGameItemSheetActionRoute: KNAction? get() = sheetRoute
    override val type: KNDrupalCarouselItemTypeEnum get() = itemType
    override val gameCarouselInstantGameItemName: String get() = game.game.name
    override val gameCarouselInstantGameItemClosedLabel: String? get() {
        return if (game.bingoRoomClosed)
            // Closed rooms show the game's own text when it is non-empty. A null or empty text
            // both fall back to the fixed default, and an open room gives null.
            game.game.bingoClosedRoomText?.let { if (it.isNotEmpty()) it else null } ?: "Salle non accessible"
        else null
    }
}
