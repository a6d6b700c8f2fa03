/*
 * Builds game carousel items. A game's codes resolve to a catalog type and then a GameType, the
 * matching draw announce feeds the content and countdown, and DeeplinkUrlBuilder supplies the play
 * and buildDalderelUrl links. mapGame serves editorial carousel entries, while mapRecommendedGame
 * wraps an already built GameContent.
 */
package app.hasard.mapper

import banner2.CarouselItem
import banner2.GameContent
import banner2.ThemeMode
import gametype.toGameType
import app.draw.jackpot.DrawAnnounceModel
import app.game.config.GameTypeResolver
import app.mapping2.LinkContents
import draw.type.mapping.toCatalogType
import fr.taltanix.tech.api.service.hasard.common.model.GameRemote
import fr.taltanix.tech.api.service.hasard.pages.model.CarouselItemRemote

/**
 * The slice mapper use this mapper to map a [GameRemote] into a [CarouselItem.GameItem].
 */
class CarouselGameMapper(
    private val getCatalogGameTypeByOfferAndGameCodeUseCase: GameTypeResolver,
    private val gameContentMapper: GameContentMapper,
    private val countdownMapper: CountdownMapper,
    private val routingMapper: DeeplinkUrlBuilder,
) {

    fun mapGame(
        game: GameRemote,
        carouselItem: CarouselItemRemote,
        drawAnnounceModels: List<DrawAnnounceModel>
    ) : CarouselItem.GameItem? {
        // Any failed step returns null so that the slice mapper drops the item: an unresolved
        // catalog type, no GameType for it, or no content.
        val catalogType = getCatalogGameTypeByOfferAndGameCodeUseCase.resolveGameType(
            game.falconId, game.falconCategory
        ) ?: return null
        val gameType = toGameType(catalogType) ?: return null
        // Only the first announce whose type maps to this catalog type is used. If none matches,
        // the content and countdown get no draw date.
        val currentDrawAnnounce = drawAnnounceModels.firstOrNull { it.gameType.toCatalogType() == catalogType }

        val gameContent = gameContentMapper.mapGame(game, gameType, currentDrawAnnounce)
            ?: return null
        // A mobile background media on the carousel entry selects the light theme; otherwise the
        // item uses the full theme.
        val hasLightMode = carouselItem.backgroundMediaMobile != null
        val theme = if (hasLightMode) ThemeMode.LIGHT else ThemeMode.FULL
        // A URI from the entry's link wins over the generated play URL.
        val deeplinkUrl = carouselItem.link
            ?.let { LinkContents.findContent(it)?.uri }
            ?: routingMapper.buildPlayUrl(
                gameType, game.falconId, game.falconCategory,
                game.provider, game.bingoId
            )
        val daldeRelUrl = routingMapper.buildDalderelUrl(
            game.falconId, game.falconCategory, game.provider
        )

        return CarouselItem.GameItem(
            theme,
            gameContent,
            deeplinkUrl,
            daldeRelUrl,
            carouselItem.countdown?.let { countdownMapper.mapCountdown(it, currentDrawAnnounce?.date) }
        )
    }


    /**
     * Resolves the same way from gameCode and offerCode, but always uses the full theme, adds no
     * countdown and reuses the given content unchanged.
     */
    fun mapRecommendedGame(game: GameContent): CarouselItem.GameItem? {
        val catalogType = getCatalogGameTypeByOfferAndGameCodeUseCase.resolveGameType(
            game.gameCode, game.offerCode
        ) ?: return null
        val gameType = toGameType(catalogType) ?: return null

        return CarouselItem.GameItem(
            ThemeMode.FULL,
            game,
            routingMapper.buildPlayUrl(
                gameType, game.gameCode, game.offerCode,
                game.provider, game.bingoId
            ),
            routingMapper.buildDalderelUrl(
                game.gameCode, game.offerCode,
                game.provider,
            )
        )
    }
}
