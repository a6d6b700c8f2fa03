/*
 * Turns a game's remote data and an optional draw announcement into an InstantGame amount for
 * display. Draw games take their amount from the announcement and their exponent from the game's
 * legal notices through LegalMentionMapper. ILLIKO and BINGO parse the prize from the game itself.
 */
package app.hasard.mapper

import app.bet.convert.RenroVanMapper
import app.bet.convert.drawGameType
import app.bet.convert.raffleType
import app.draw.jackpot.DrawAnnounceModel
import app.game.model.InstantGame
import app.util5.parseCents
import banner2.GameType
import fr.taltanix.tech.api.service.hasard.common.model.GameRemote

class GameInfoMapper(
    private val legalMentionMapper: LegalMentionMapper
) {
    /**
     * Returns the secondary amount of the announcement. The result is null when the type is not
     * one of the listed draw games, or when the announcement, its secondary entry or its amount is
     * null.
     */
    fun mapDrawGameInfo(
        game: GameRemote,
        gameType: GameType,
        drawAnnounceModel: DrawAnnounceModel?
    ): InstantGame? = when (gameType) {
        // CRESCENDO is not in this list, so this method always returns null for it, unlike
        // mapPrizeGameInfo.
        GameType.LOTO,
        GameType.SUPER_LOTO,
        GameType.GRAND_LOTO,
        GameType.EURODREAMS,
        GameType.EUROMILLIONS,
        GameType.KENO,
        GameType.AMIGO -> (drawAnnounceModel?.secondary)?.let { info ->
            info.amount?.let { initialCurrency ->
                InstantGame.RtgGame(
                    amount = initialCurrency,
                    exponent = legalMentionMapper.findExponent(
                        RenroVanMapper.map(gameType)?.raffleType(),
                        game.legalNotices
                    ),
                    prefix = info.prefix,
                    nbWinners = info.winnersNumber
                )
            }
        }
        else -> null
    }

    /**
     * Has the same shape as mapDrawGameInfo but reads the primary entry, takes the exponent from
     * drawGameType instead of raffleType, and sets no winner count.
     */
    fun mapPrizeGameInfo(
        game: GameRemote,
        gameType: GameType,
        drawAnnounceModel: DrawAnnounceModel?
    ): InstantGame? = when (gameType) {
        GameType.LOTO,
        GameType.SUPER_LOTO,
        GameType.GRAND_LOTO,
        GameType.EURODREAMS,
        GameType.EUROMILLIONS,
        GameType.KENO,
        GameType.CRESCENDO,
        GameType.AMIGO -> (drawAnnounceModel?.primary)?.let { info ->
            info.amount?.let { initialCurrency ->
                InstantGame.RtgGame(
                    amount = initialCurrency,
                    exponent = legalMentionMapper.findExponent(
                        RenroVanMapper.map(gameType)?.drawGameType(),
                        game.legalNotices
                    ),
                    prefix = info.prefix
                )
            }
        }
        // The when has no else branch, so a new GameType value will not compile until it gets a
        // branch here.
        GameType.ILLIKO,
        GameType.BINGO -> game.prize?.parseCents()?.let {
            // The result is null when prize is null or parseCents returns null. The exponent and
            // prize type are copied straight from the game.
            InstantGame.InstantGameData(it, game.prizeExponent, game.prizeType)
        }
    }
}
