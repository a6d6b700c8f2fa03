/*
 * Builds carousel tile UI models from domain carousel items, choosing an editorial or a game
 * mapping by item type. Both paths build tracking data through createTracking, using the slice
 * name, both positions and the optional segment. Game tiles also draw on the game catalog for a
 * tracking slug and on the stake, jackpot and sticker mappers for optional fields. Edito
 * descriptions are passed through HtmlMapper first.
 */
package app.home.mapper

import analytics2.slug
import app.banner.CarouselItem as CarouselItemUIModel
import app.bet.convert.RenroVanMapper
import app.bet.convert.toTrackedGame
import app.catalog.GameCatalogAccessor
import app.ext2.toTextColorValue
import app.game.model.InstantGame
import banner2.CarouselItem
import bet.detail.model.TileRecoTrackingData
import bet.detail.model.TileRegularTrackingData
import bet.detail.model.TileTrackingData
import jackpot.model.JackpotUIModel
import jackpot.ui.JackpotInstantGameUiMapper
import jackpot.ui.JackpotSubtitleMapper

/**
 * Every collaborator is injected, and the class keeps no state between calls.
 */
class TileModelMapper(
    private val gamesPropertiesRepository: GameCatalogAccessor,
    private val stakeModelMapper: StakeModelMapper,
    private val jackpotRTGUIModelMapper: JackpotSubtitleMapper,
    private val jackpotInstantGameUIModelMapper: JackpotInstantGameUiMapper,
    private val stickerModelMapper: StickerModelMapper,
    private val htmlMapper: HtmlMapper
) {

    /**
     * The when has no else branch, so the two item types must be all the item cases. Note that
     * sliceName moves to the last argument position when passed to the private mappers.
     */
    fun mapCarouselItem(
        carouselItem: CarouselItem,
        sliceName: String,
        slicePosition: Int,
        tilePosition: Int,
        segment: String?
    ): CarouselItemUIModel {
        return when (carouselItem) {
            is CarouselItem.EditoItem -> mapStandardItem(
                carouselItem, slicePosition, tilePosition, segment, sliceName
            )
            is CarouselItem.GameItem -> mapGameItem(
                carouselItem, slicePosition, tilePosition, segment, sliceName
            )
        }
    }

    /**
     * An instant-game prize needs only the prize itself. An RTG prize also takes the game's date
     * and its game type converted by RenroVanMapper; a null result from that conversion throws
     * NullPointerException.
     */
    private fun mapPrize(prize: InstantGame, carouselItem: CarouselItem.GameItem): JackpotUIModel {
        return when (prize) {
            is InstantGame.InstantGameData -> jackpotInstantGameUIModelMapper
                .buildInstantGameUiModel(prize)
            is InstantGame.RtgGame -> jackpotRTGUIModelMapper.buildPrizeModel(
                prize, carouselItem.game.date,
                RenroVanMapper.map(carouselItem.game.gameType)!!
            )
        }
    }

    /**
     * The arguments are positional, so their order must match the Edito constructor. The item's
     * name is used as the tracking tile name. The description is stripped of HTML before wrapping,
     * so one that fails conversion becomes empty text rather than null.
     */
    private fun mapStandardItem(
        carouselItem: CarouselItem.EditoItem,
        slicePosition: Int,
        tilePosition: Int,
        segment: String?,
        sliceName: String
    ): CarouselItemUIModel.Edito = CarouselItemUIModel.Edito(
        carouselItem.background,
        carouselItem.logo,
        carouselItem.route,
        carouselItem.title?.toTextColorValue(),
        createTracking(
            slicePosition, tilePosition, segment, sliceName, carouselItem.name
        ),
        carouselItem.description?.let(htmlMapper::toPlainText)?.toTextColorValue()
    )

    /**
     * The title stays null when the game has no name, while gameName falls back to falconName, so
     * the tile still has a name for its other uses.
     */
    private fun mapGameItem(
        carouselItem: CarouselItem.GameItem,
        slicePosition: Int,
        tilePosition: Int,
        segment: String?,
        sliceName: String
    ): CarouselItemUIModel.Game {
        // Uses the catalog slug for this game code, and falls back to the game's falcon name when
        // the code is unknown or has no mapping.
        val trackingName = gamesPropertiesRepository.gameTypeForFalconId(carouselItem.game.gameCode)
            ?.toTrackedGame()
            ?.slug
            ?: carouselItem.game.falconName
        // A missing bet, prize, name or sticker leaves that field null.
        return CarouselItemUIModel.Game(
            backgroundUri = carouselItem.game.background,
            logoUri = carouselItem.game.logo,
            title = carouselItem.game.name?.toTextColorValue(),
            gameCode = carouselItem.game.gameCode,
            gameName = carouselItem.game.name ?: carouselItem.game.falconName,
            route = carouselItem.route,
            stake = carouselItem.game.bet?.amount?.let { stakeModelMapper.toStake(it.toLong()) },
            trackingData = createTracking(
                slicePosition, tilePosition, segment, sliceName, trackingName
            ),
            gameType = carouselItem.game.gameType,
            jackpotUIModel = carouselItem.game.prize?.let { mapPrize(it, carouselItem) },
            stickerUIModel = carouselItem.game.sticker?.let(stickerModelMapper::mapSticker),
            offerCode = carouselItem.game.offerCode,
            categoryLogoUri = carouselItem.game.categoryLogoUri
        )
    }

    /**
     * A non-null segment selects recommendation tracking, which keeps both positions. Example:
     * segment "A", slice 1, tile 3 gives TileRecoTrackingData(name, slice, 1, 3, "A"). A null
     * segment gives regular tracking, which has only the tile and slice names and drops the
     * positions.
     */
    private fun createTracking(
        slicePosition: Int,
        tilePosition: Int,
        segment: String?,
        sliceName: String,
        tileName: String
    ): TileTrackingData = if (segment != null) {
        TileRecoTrackingData(tileName, sliceName, slicePosition, tilePosition, segment)
    } else {
        TileRegularTrackingData(tileName, sliceName)
    }

}
