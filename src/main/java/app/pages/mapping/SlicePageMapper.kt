/*
 * Turns a remote page slice and its game into a QuickFlashSlice banner. mapSlice first converts
 * the game type and the game content, and returns null if either mapping gives null. It then maps
 * the optional countdown against the draw announce date. The route comes from the slice link's
 * local content, or else is built as a play URL from the game's fields. The slice name is
 * normalized, and the banner always uses the CLASSIC promotion kind.
 */
package app.pages.mapping

import app.draw.jackpot.DrawAnnounceModel
import app.hasard.mapper.CountdownMapper
import app.hasard.mapper.DeeplinkUrlBuilder
import app.hasard.mapper.GameContentMapper
import app.mapping2.LinkContents
import app.mapping2.normalizeText
import banner2.BannerAction
import banner2.BannerSlice
import banner2.GameType
import banner2.PromotionKind
import app.bet.convert.RenroVanMapper
import fr.taltanix.tech.api.service.hasard.common.model.GameRemote
import fr.taltanix.tech.api.service.hasard.pages.model.SliceRemote

class SlicePageMapper(
    private val gameContentMapper: GameContentMapper,
    private val countdownMapper: CountdownMapper,
    private val routingMapper: DeeplinkUrlBuilder,
) {

    fun mapSlice(
        slice: SliceRemote,
        game: GameRemote,
        gameType: GameType,
        action: BannerAction?,
        drawAnnounce: DrawAnnounceModel?,
    ): BannerSlice.ActionBannerSlice.QuickFlashSlice? {
        // A null from either mapper drops the whole slice instead of building a partial banner.
        val type = RenroVanMapper.map(gameType) ?: return null
        val gameContent = gameContentMapper.mapGame(game, gameType, drawAnnounce) ?: return null
        val variantID = slice.variantID
        // Countdown stays null when the slice has none, and the draw date passed with it may also
        // be null.
        val countdown = slice.countdown?.let { countdownApi ->
            countdownMapper.mapCountdown(
                countdownApi,
                drawAnnounce?.date
            )
        }
        val link = slice.link
        val localContent = link?.let { linkEither ->
            LinkContents.findContent(
                linkEither
            )
        }
        // Without a usable link, fall back to the game's play URL
        val uri = localContent?.uri ?: routingMapper.buildPlayUrl(
            gameType,
            game.falconId,
            game.falconCategory,
            game.provider
        )
        val sliceName = slice.drupalName.normalizeText()
        val rank = slice.rank
        return BannerSlice.ActionBannerSlice.QuickFlashSlice(
            variantID = variantID,
            bannerType = PromotionKind.CLASSIC,
            action = action,
            route = uri,
            countdown = countdown,
            sliceName = sliceName,
            rank = rank,
            game = gameContent,
            gameType = type,
        )
    }
}
