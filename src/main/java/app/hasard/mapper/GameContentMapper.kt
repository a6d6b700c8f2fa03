/*
 * Assembles the GameContent shown for a game by combining the remote game's fields with prize and
 * secondary draw info from GameInfoMapper and with legal notices formatted by LegalMentionMapper.
 */
package app.hasard.mapper

import banner2.BackgroundType
import banner2.Bet2
import banner2.GameContent
import banner2.GameType
import banner2.Sticker
import app.draw.jackpot.DrawAnnounceModel
import app.landaro.getSliceGameLogo
import app.landaro.getSpecialGameLogo
import app.util.StringUtils
import fr.taltanix.tech.api.service.hasard.common.model.GameRemote
import media.MediaType

class GameContentMapper(
    private val prizeMapper: GameInfoMapper,
    private val legalMentionMapper: LegalMentionMapper,
) {

    /**
     * The draw announce drives several fields: its date becomes the content date, and it is the
     * only announce passed to legal mention formatting.
     */
    fun mapGame(
        game: GameRemote,
        gameType: GameType,
        drawAnnounceModel: DrawAnnounceModel?,
    ) : GameContent? {
        val prize = prizeMapper.mapPrizeGameInfo(game, gameType, drawAnnounceModel)
        val posStep = prizeMapper.mapDrawGameInfo(game, gameType, drawAnnounceModel)

        // LegalMentionMapper takes a list, so the single optional announce becomes a list of zero
        // or one.
        val drawAnnounce = drawAnnounceModel?.let { listOf(it) } ?: emptyList()

        // A missing mobile image or a missing type leaves backgroundType null.
        val backgroundImageType = when (game.imageMobile?.type) {
            MediaType.IMAGE -> BackgroundType.IMAGE
            MediaType.VIDEO -> BackgroundType.VIDEO
            null -> null
        }

        // Logos prefer uri over imageUri, and legal notices default to an empty list. A sticker
        // missing its title or background color returns null from mapGame, which drops the whole
        // game and not just the sticker.
        return GameContent(
            gameType = gameType,
            gameCode = game.falconId,
            offerCode = game.falconCategory,
            provider = game.provider,
            falconName = game.falconName,
            name = game.title,
            background = game.imageMobile?.formats?.square,
            backgroundType = backgroundImageType,
            logo = game.getSliceGameLogo(gameType)?.let { it.uri ?: it.imageUri },
            categoryLogoUri = game.getSpecialGameLogo(gameType)?.let { it.uri ?: it.imageUri },
            bet = game.bet?.let {
                // The amount is stored in hundredths, rounded: 2.5 becomes 250. A zero, negative
                // or unparsable bet keeps the Bet2 but leaves amount null.
                Bet2(
                    prefix = game.stakeMinLabel,
                    amount = StringUtils.parseNumber(it)
                        ?.takeIf { value -> value.toDouble() > 0 }
                        ?.let { value -> Math.round(value.toDouble() * 100) },
                )
            },
            prize = prize,
            additionalPrize = posStep,
            date = drawAnnounceModel?.date,
            sticker = game.sticker?.let { sticker ->
                Sticker(sticker.title ?: return null, sticker.backgroundColor ?: return null)
            },
            bingoId = game.bingoId,
            legalNotice = game.legalNotices?.let { notices ->
                legalMentionMapper.formatLegalMentions(notices, drawAnnounce)
            } ?: emptyList(),
        )
    }
}
