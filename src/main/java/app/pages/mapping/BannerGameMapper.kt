/*
 * Builds a game banner slice for a slice whose game and game type are already resolved. It wraps
 * the mapped game content with a square background, a countdown tied to the draw date and a route.
 */
package app.pages.mapping

import app.hasard.mapper.CountdownMapper
import app.hasard.mapper.DeeplinkUrlBuilder
import app.hasard.mapper.GameContentMapper
import app.mapping2.resolveContentType
import app.mapping2.LinkContents
import app.mapping2.normalizeText
import app.draw.jackpot.DrawAnnounceModel
import banner2.BannerSlice
import banner2.GameType
import banner2.PromotionKind
import fr.taltanix.tech.api.service.hasard.common.model.GameRemote
import fr.taltanix.tech.api.service.hasard.common.model.MediaRemote
import fr.taltanix.tech.api.service.hasard.pages.model.SliceRemote

class BannerGameMapper(
    private val gameContentMapper: GameContentMapper,
    private val countdownMapper: CountdownMapper,
    private val routingMapper: DeeplinkUrlBuilder
) {

    fun map(
        slice: SliceRemote,
        game: GameRemote,
        gameType: GameType,
        media: MediaRemote?,
        drawAnnounceModel: DrawAnnounceModel?
    ): BannerSlice.ActionBannerSlice.GameSlice? {

        // If the game cannot be mapped to content, the whole slice is dropped rather than shown
        // without game content.
        val gameContent = gameContentMapper.mapGame(
            game = game,
            gameType = gameType,
            drawAnnounceModel = drawAnnounceModel
        ) ?: return null

        // Game slices carry no action. The route is the link content's URI when the slice link has
        // one, else a play URL built for the given game type from the game's falconId,
        // falconCategory, provider and bingoId.
        return BannerSlice.ActionBannerSlice.GameSlice(
            variantID = slice.variantID,
            bannerType = PromotionKind.CLASSIC,
            action = null,
            background = media?.formats?.square,
            game = gameContent,
            gameContentType = slice.bannerGameContentType.resolveContentType(media),
            countdown = slice.countdown?.let {
                countdownMapper.mapCountdown(
                    countdown =  it,
                    time = drawAnnounceModel?.date
                )
            },
            route = slice.link?.let { LinkContents.findContent(it)?.uri }
                ?: routingMapper.buildPlayUrl(
                        gameType = gameType,
                        gameCode = game.falconId,
                        offerCode = game.falconCategory,
                        provider = game.provider,
                        bingoId = game.bingoId
                    ),
            sliceName = slice.drupalName.normalizeText(),
            rank = slice.rank
        )
    }


}
