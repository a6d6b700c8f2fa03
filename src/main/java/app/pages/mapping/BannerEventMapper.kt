/*
 * Builds an event banner slice from a remote slice, its already chosen background media, an
 * optional draw announcement and an optional game type. Each field of the slice comes from an
 * injected mapper: the action from BannerActionMapper, the countdown, legal notices and game
 * content from their own mappers, and the route from resolveUri. resolveUri prefers the URI of the
 * slice's link and builds a play URL from the slice's game only when that is missing.
 */
package app.pages.mapping

import app.hasard.mapper.CountdownMapper
import app.hasard.mapper.DeeplinkUrlBuilder
import app.hasard.mapper.GameContentMapper
import app.hasard.mapper.LegalMentionMapper
import app.game.config.GameTypeResolver
import app.mapping2.resolveContentType
import app.mapping2.LinkContents
import app.mapping2.normalizeText
import app.draw.jackpot.DrawAnnounceModel
import gametype.toGameType
import media.MediaType
import banner2.BackgroundType
import banner2.BannerSlice
import banner2.GameType
import banner2.PromotionKind
import fr.taltanix.tech.api.service.hasard.common.model.MediaRemote
import fr.taltanix.tech.api.service.hasard.pages.model.SliceRemote

class BannerEventMapper(
    private val countdownMapper: CountdownMapper,

    private val gameContentMapper: GameContentMapper,
    private val bannerActionMapper: BannerActionMapper,
    private val routingMapper: DeeplinkUrlBuilder,
    private val legalMentionMapper: LegalMentionMapper,

    private val getCatalogGameTypeByOfferAndGameCodeUseCase: GameTypeResolver,
) {

    /**
     * Returns the link content's URI when there is one; otherwise it resolves the game's catalog
     * type from falconId and falconCategory and builds a play URL. It returns null when there is
     * no link URI and either no game or no resolvable type.
     */
    private fun resolveUri(slice: SliceRemote): String? {
        slice.link?.let { LinkContents.findContent(it) }?.uri?.let { return@resolveUri it }

        // Fallback : game info
        return slice.game?.let { game ->
            getCatalogGameTypeByOfferAndGameCodeUseCase.resolveGameType(game.falconId, game.falconCategory)
                ?.let(::toGameType)
                ?.let { type ->
                    routingMapper.buildPlayUrl(
                        gameType = type,
                        gameCode = game.falconId,
                        offerCode = game.falconCategory,
                        provider = game.provider,
                        bingoId = game.bingoId
                    )
                }
        }


    }


    fun map(
        index: Int,
        slice: SliceRemote,
        media: MediaRemote?,
        drawAnnounce: DrawAnnounceModel?,
        gameType: GameType?
    ): BannerSlice.ActionBannerSlice.EventSlice? {

        // A slice with neither media nor game has nothing to show, so no event slice is produced;
        // with only a game, every background field stays null.
        if (media == null && slice.game == null) return null

        // Images use the square format and videos the raw URI, with a missing value becoming an
        // empty string, so mediaUri is null only when there is no media or no media type.
        val mediaUri = when (media?.type) {
            MediaType.IMAGE -> media.formats?.square.orEmpty()
            MediaType.VIDEO -> media.uri.orEmpty()
            null -> null
        }

        // Game content is mapped only when both the slice's game and the caller's gameType are
        // present, and the countdown uses the draw announcement's date when one is given.
        return BannerSlice.ActionBannerSlice.EventSlice(
            variantID = slice.variantID,
            bannerType = PromotionKind.CLASSIC,
            action = slice.link?.let(bannerActionMapper::map),
            route = resolveUri(slice),
            countdown = slice.countdown?.let { countdownMapper.mapCountdown(it, drawAnnounce?.date) },
            sliceName = slice.drupalName.normalizeText(),
            rank = slice.rank,
            legalNotice = legalMentionMapper.formatLegalMentions(slice.legalnotices),
            backgroundType = when (media?.type) {
                MediaType.IMAGE -> BackgroundType.IMAGE
                MediaType.VIDEO -> BackgroundType.VIDEO
                null -> null
            },
            backgroundUri = mediaUri,
            defaultBackgroundImageUri = media?.formats?.square,
            defaultBackgroundColor = slice.backgroundColor,
            game = if (slice.game != null && gameType != null) gameContentMapper.mapGame(
                slice.game,
                gameType,
                drawAnnounceModel = drawAnnounce
            ) else null,
            gameContentType = slice.bannerGameContentType.resolveContentType(media)
        )
    }
}
