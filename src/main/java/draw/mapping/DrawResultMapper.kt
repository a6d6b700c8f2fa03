/*
 * Turns one remote draw record into the game-specific draw result that mapDraw selects from the
 * record's game type. Drawn numbers come out of the record's results list, looked up by result
 * type. Share tables are built by the injected share mapper, and raffle prizes come from the
 * record's guaranteed raffle prizes. Keno and Crescendo records go through private helpers. The
 * three prize builders all read the raffle euro board and its share, but each wraps the result in
 * a different prize type. The mapper keeps no state beyond the share mapper, so calls are
 * independent of each other.
 */
package draw.mapping

import app.draw.convert.findRaffleEuroBoard
import app.draw.convert.findRafflePrizeLevel
import app.draw.convert.getNumbersOrEmpty
import app.draw.convert.getNumbersOrNull
import app.draw.convert.getYoutubeAddress
import app.draw.convert.getJackpotTier
import app.draw.convert.normalizeNumbers
import draw.model.DrawType
import lottery.draw.AmigoDrawResult
import lottery.draw.CrescendoDrawResult
import lottery.draw.DrawNumbers
import lottery.draw.DrawResult
import lottery.draw.EdmsDrawResult
import lottery.draw.EumlDrawResult
import lottery.draw.GameBoards
import lottery.draw.JokerPlusDrawResult
import lottery.draw.KenoDrawResult
import lottery.draw.DrawResult2
import lottery.draw.MyMillionDrawResult
import lottery.draw.Prize
import duration.Duration2
import fr.taltanix.tech.api.draw.info.common.model.ResultType
import fr.taltanix.tech.api.draw.info.draw.model.remote.DrawInfoRemote

class DrawResultMapper(
    private val shareMapper: DrawInfoShareRemoteMapper,
) {

    /**
     * Prefers an annuity over cash. When the raffle euro board has both annuityAmount and
     * annuityDuration, the result is an AnnuityPrize built from those two values, and the board's
     * cash amount is ignored. With only amount set, the result is a CashPrize. With neither set,
     * or with no board at all, the result is null. For example, annuityAmount 20000 with a
     * duration present gives an AnnuityPrize of 20000, even if amount is also filled in.
     */
    private fun buildRaffleAnnuityPrize(remote: DrawInfoRemote): Prize.DivisionPrize? {
        val gb = remote.guaranteedRafflePrizes.findRaffleEuroBoard() ?: return null
        val winnerCount = gb.count
        val annuityDirectCash = gb.amount
        val yearCash = gb.annuityAmount
        // Duration2 is built only when a duration is present, so a missing duration sends control
        // to the cash branch.
        val total = gb.annuityDuration?.let { s -> Duration2(s) }
        // Only the first share typed "Raffle" is used. Without such a share, winsetId and
        // divisionId stay null, but the prize is still built.
        val miseshare = remote.shares.firstOrNull { it.type == "Raffle" }
        return if (yearCash != null && total != null) {
            val rankRemote = miseshare?.findRafflePrizeLevel()
            val divisionId = rankRemote?.divisionId
            val winsetId = miseshare?.winsetId
            Prize.DivisionPrize.AnnuityPrize(
                nbWinner = winnerCount,
                winsetId = winsetId,
                divisionId = divisionId,
                amount = yearCash,
                duration = total,
            )
        } else if (annuityDirectCash != null) {
            val rankRemote = miseshare?.findRafflePrizeLevel()
            val divisionId = rankRemote?.divisionId
            val winsetId = miseshare?.winsetId
            Prize.DivisionPrize.CashPrize(
                nbWinner = winnerCount,
                winsetId = winsetId,
                divisionId = divisionId,
                amount = annuityDirectCash,
            )
        } else null
    }

    /**
     * Returns null when there is no raffle euro board or when the board has no amount. Annuity
     * fields are not read here, and the matching share is the first one typed "Regular". Used for
     * Euromillions.
     */
    private fun buildRegularPrize(remote: DrawInfoRemote): Prize.ExceptionalPrize? {
        val gb = remote.guaranteedRafflePrizes.findRaffleEuroBoard() ?: return null
        val prizeAmount = gb.amount ?: return null
        val winnerCount = gb.count
        val miseshare = remote.shares.firstOrNull { it.type == "Regular" }
        val rankRemote = miseshare?.findRafflePrizeLevel()
        val divisionId = rankRemote?.divisionId
        val winsetId = miseshare?.winsetId
        return Prize.ExceptionalPrize(
            nbWinner = winnerCount,
            amount = prizeAmount,
            divisionId = divisionId,
            winsetId = winsetId
        )
    }

    /**
     * Same lookup and null rules as buildRegularPrize, but the result is wrapped as a LotoPrize.
     * Used for Loto, Super Loto and Grand Loto.
     */
    private fun buildAlternativeRegularPrize(remote: DrawInfoRemote): Prize.LotoPrize? {
        val gb = remote.guaranteedRafflePrizes.findRaffleEuroBoard() ?: return null
        val prizeAmount = gb.amount ?: return null
        val winnerCount = gb.count
        val miseshare = remote.shares.firstOrNull { it.type == "Regular" }
        val rankRemote = miseshare?.findRafflePrizeLevel()
        val divisionId = rankRemote?.divisionId
        val winsetId = miseshare?.winsetId
        return Prize.LotoPrize(
            nbWinner = winnerCount,
            amount = prizeAmount,
            divisionId = divisionId,
            winsetId = winsetId,
        )
    }

    /**
     * The grid pairs the normalised main numbers with the letter result, which is empty when
     * absent. The boards are always an empty list, because remote.shares is not read for this
     * game.
     */
    private fun mapCrescendoDraw(remote: DrawInfoRemote): CrescendoDrawResult {
        return CrescendoDrawResult(
            id = remote.id,
            externalId = remote.externalId,
            plannedAt = remote.plannedAt,
            grid = DrawNumbers.LetterDraw(
                numbers = remote.results.normalizeNumbers(ResultType.MAIN_NUMBERS),
                letter = remote.results.getNumbersOrEmpty(ResultType.LETTER)
            ),
            videoId = remote.videos.getYoutubeAddress(),
            shares = GameBoards.CrescendoBoards(boards = emptyList()),
            current = remote.current
        )
    }

    /**
     * Serves both Keno versions; only the intraday draw number and the stored version depend on
     * the version argument.
     */
    private fun mapKenoDraw(remote: DrawInfoRemote, version: KenoDrawResult.DrawVersion): KenoDrawResult {
        return KenoDrawResult(
            id = remote.id,
            externalId = remote.externalId,
            plannedAt = remote.plannedAt,
            grid = DrawNumbers.PlainNumbersDraw(
                numbers = remote.results.normalizeNumbers(
                    type = ResultType.MAIN_NUMBERS,
                ),
            ),
            videoId = remote.videos.getYoutubeAddress(),
            jokerPlus = remote.results.getNumbersOrEmpty(
                type = ResultType.JOKER
            ),
            multiplier = remote.results.getNumbersOrNull(
                type = ResultType.AMEND_MULTIPLIER,
            ) ?: remote.results.getNumbersOrEmpty(ResultType.OPTION_MULTIPLIER),
            current = remote.current,
            shares = GameBoards.KenoBoards(
                boards = shareMapper.mapKenoResults(remote.shares)
            ),
            intradayDrawNumber = if (version == KenoDrawResult.DrawVersion.VERSION_2025) {
                "2"
            } else {
                // For VERSION_2020 the remote value is passed through unchanged, and a missing
                // value becomes an empty string.
                remote.intradayDrawNumber.orEmpty()
            },
            version = version
        )
    }

    /**
     * Entry point of the mapper. Every DrawType branch builds its own result type, and the
     * branches share the id, externalId, plannedAt and current fields copied straight from the
     * record.
     */
    fun mapDraw(remote: DrawInfoRemote): DrawResult = when (remote.gameType) {
        // Loto is the only branch with a second draw: it fills both secondDrawNumbers and
        // secondDrawBoards from the same record. promoMultiplier stays null when there is no promo
        // result.
        DrawType.LOTO -> DrawResult2.ClassicDrawResult(
            id = remote.id,
            externalId = remote.externalId,
            plannedAt = remote.plannedAt,
            grid = DrawNumbers.ChanceDraw.ClassicChanceDraw(
                numbers = remote.results.normalizeNumbers(
                    type = ResultType.MAIN_NUMBERS
                ),
                chanceNumber = remote.results.getNumbersOrEmpty(
                    type = ResultType.LUCKY_NUMBERS,
                ),
                secondDrawNumbers = remote.results.normalizeNumbers(
                    type = ResultType.SECOND_DRAW,
                ),
            ),
            videoId = remote.videos.getYoutubeAddress(),
            current = remote.current,
            shares = GameBoards.SplitDrawBoards.ClassicBoards(
                boards = shareMapper.mapRegularDrawResults(remote.shares),
                secondDrawBoards = shareMapper.mapSecondDrawResults(remote.shares),
            ),
            raffleCodes = remote.results.normalizeNumbers(ResultType.RAFFLE),
            jokerPlus = remote.results.getNumbersOrEmpty(type = ResultType.JOKER),
            raffleWinning = buildAlternativeRegularPrize(remote),
            promoMultiplier = remote.results.getNumbersOrNull(
                type = ResultType.PROMO_MULTIPLIER,
            ),
        )

        // Super Loto and Grand Loto build the same structure, with no second draw, and differ only
        // in the SpecialType they set.
        DrawType.SUPER_LOTO -> DrawResult2.SpecialDrawResult(
            id = remote.id,
            externalId = remote.externalId,
            plannedAt = remote.plannedAt,
            grid = DrawNumbers.ChanceDraw.SpecialChanceDraw(
                numbers = remote.results.normalizeNumbers(
                    type = ResultType.MAIN_NUMBERS,
                ),
                chanceNumber = remote.results.getNumbersOrEmpty(
                    type = ResultType.LUCKY_NUMBERS,
                ),
            ),
            videoId = remote.videos.getYoutubeAddress(),
            current = remote.current,
            shares = GameBoards.SplitDrawBoards.SpecialBoards(
                boards = shareMapper.mapRegularDrawResults(remote.shares),
            ),
            raffleCodes = remote.results.normalizeNumbers(ResultType.RAFFLE),
            jokerPlus = remote.results.getNumbersOrEmpty(type = ResultType.JOKER),
            raffleWinning = buildAlternativeRegularPrize(remote),
            type = DrawResult2.SpecialDrawResult.SpecialType.SUPER_LOTO
        )

        DrawType.GRAND_LOTO -> DrawResult2.SpecialDrawResult(
            id = remote.id,
            externalId = remote.externalId,
            plannedAt = remote.plannedAt,
            grid = DrawNumbers.ChanceDraw.SpecialChanceDraw(
                numbers = remote.results.normalizeNumbers(
                    type = ResultType.MAIN_NUMBERS,
                ),
                chanceNumber = remote.results.getNumbersOrEmpty(
                    type = ResultType.LUCKY_NUMBERS,
                ),
            ),
            videoId = remote.videos.getYoutubeAddress(),
            current = remote.current,
            shares = GameBoards.SplitDrawBoards.SpecialBoards(
                boards = shareMapper.mapRegularDrawResults(remote.shares),
            ),
            raffleCodes = remote.results.normalizeNumbers(ResultType.RAFFLE),
            jokerPlus = remote.results.getNumbersOrEmpty(type = ResultType.JOKER),
            raffleWinning = buildAlternativeRegularPrize(remote),
            type = DrawResult2.SpecialDrawResult.SpecialType.GRAND_LOTO
        )

        // EuroDreams boards combine national and European shares. Its raffle prize comes from the
        // annuity-aware builder, so it can be an AnnuityPrize, a CashPrize or null.
        DrawType.EDMS -> EdmsDrawResult(
            id = remote.id,
            externalId = remote.externalId,
            plannedAt = remote.plannedAt,
            grid = DrawNumbers.DreamNumberDraw(
                numbers = remote.results.normalizeNumbers(
                    type = ResultType.MAIN_NUMBERS,
                ),
                dreamNumber = remote.results.getNumbersOrEmpty(
                    type = ResultType.DREAM_NUMBER,
                ),
            ),
            videoId = remote.videos.getYoutubeAddress(),
            current = remote.current,
            shares = GameBoards.EdmsBoards(
                boards = shareMapper.mapDivisionResults(
                    shares = remote.shares,
                    europeanShares = remote.europeanShares,
                )
            ),
            raffleCodes = remote.results.normalizeNumbers(ResultType.RAFFLE),
            type = remote.getJackpotTier(),
            raffleExceptionalWinning = buildRaffleAnnuityPrize(remote)
        )

        // Euromillions adds star numbers and My Million codes. Its raffle prize is a cash-only
        // ExceptionalPrize, built from the first "Regular" share.
        DrawType.EUROMILLIONS -> EumlDrawResult(
            id = remote.id,
            externalId = remote.externalId,
            plannedAt = remote.plannedAt,
            grid = DrawNumbers.StarNumbersDraw(
                numbers = remote.results.normalizeNumbers(
                    type = ResultType.MAIN_NUMBERS,
                ),
                starNumbers = remote.results.normalizeNumbers(
                    type = ResultType.STAR,
                ),
            ),
            videoId = remote.videos.getYoutubeAddress(),
            shares = GameBoards.EuromillionsBoards(
                boards = shareMapper.mapEuromillionsResults(
                    shares = remote.shares,
                    europeanShares = remote.europeanShares
                )
            ),
            current = remote.current,
            myMillionCodes = remote.results.normalizeNumbers(ResultType.MY_MILLION),
            raffleCodes = remote.results.normalizeNumbers(ResultType.RAFFLE),
            type = remote.getJackpotTier(),
            raffleExceptionalWinning = buildRegularPrize(remote),
        )

        // Both Keno types share one builder; only the version passed in differs.
        DrawType.KENO_2025 -> mapKenoDraw(remote, KenoDrawResult.DrawVersion.VERSION_2025)
        DrawType.KENO -> mapKenoDraw(remote, KenoDrawResult.DrawVersion.VERSION_2020)
        DrawType.CRESCENDO -> mapCrescendoDraw(remote)

        // Amigo reads BLUE_NUMBERS and BONUS_NUMBERS instead of the main and lucky results, and it
        // keeps the promotion description.
        DrawType.AMIGO -> AmigoDrawResult(
            id = remote.id,
            externalId = remote.externalId,
            plannedAt = remote.plannedAt,
            intradayDrawNumber = remote.intradayDrawNumber?.toIntOrNull()?.toString() ?: "",
            grid = DrawNumbers.SpecialNumbersDraw(
                numbers = remote.results.normalizeNumbers(
                    type = ResultType.BLUE_NUMBERS,
                ),
                specialNumbers = remote.results.normalizeNumbers(
                    type = ResultType.BONUS_NUMBERS,
                )
            ),
            videoId = remote.videos.getYoutubeAddress(),
            shares = GameBoards.AmigoBoards(
                boards = shareMapper.mapAmigoResults(remote.shares)
            ),
            current = remote.current,
            promotionDescription = remote.promotionDescription
        )

        // Joker Plus and My Million results carry only identity, schedule and current flag; no
        // numbers or shares are mapped for them.
        DrawType.JOKER_PLUS -> JokerPlusDrawResult(
            id = remote.id,
            externalId = remote.externalId,
            plannedAt = remote.plannedAt,
            current = remote.current
        )

        DrawType.MY_MILLION -> MyMillionDrawResult(
            id = remote.id,
            externalId = remote.externalId,
            plannedAt = remote.plannedAt,
            current = remote.current
        )
    }
}
