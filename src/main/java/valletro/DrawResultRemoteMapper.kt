/*
 * Turns the draw section of an estimated-winnings response into one game-specific draw result,
 * picking the result class, the grid shape and the extra codes from the game type. toDrawResult is
 * the single entry point. It branches on MainDrawGameType and hands Crescendo, both Keno versions
 * and the two special Loto types to private builders. Classic Loto, EuroMillions, EuroDreams and
 * Amigo are built inline. Each branch reads only the draw id, external id, planned time, intraday
 * number and the typed entries of remote.results, keyed by ResultType, and no state is kept
 * between calls.
 */
package valletro

import app.draw.convert.getNumbersOrEmpty
import app.draw.convert.getNumbersOrNull
import app.draw.convert.normalizeNumbers
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import fr.taltanix.tech.api.draw.info.common.model.ResultType
import fr.taltanix.tech.api.draw.info.estimated.winnings.model.ValleTroResponseRemote
import lottery.draw.AmigoDrawResult
import lottery.draw.BaseDrawResult
import lottery.draw.CrescendoDrawResult
import lottery.draw.DrawNumbers
import lottery.draw.DrawResult2
import lottery.draw.EdmsDrawResult
import lottery.draw.EumlDrawResult
import lottery.draw.GameBoards
import lottery.draw.KenoDrawResult

class DrawResultRemoteMapper {

    /**
     * Maps the draw part of an estimated-winnings response into the game-specific draw result.
     * Every branch gives empty boards and current = false, so the result only carries the drawn
     * numbers.
     */
    fun toDrawResult(
        remote: ValleTroResponseRemote,
        gameType: MainDrawGameType
    ): BaseDrawResult {
        // The when has no else branch yet returns a value, so it must cover every
        // MainDrawGameType; adding a game type stops compilation until a branch is added here.
        return when (gameType) {
            MainDrawGameType.CRESCENDO ->
                buildCrescendoResult(remote)

            // Both Keno game types share one builder and differ only in the DrawVersion stored:
            // KENO is tagged VERSION_2020 and KENO_2025 is tagged VERSION_2025.
            MainDrawGameType.KENO ->
                buildKenoResult(remote, KenoDrawResult.DrawVersion.VERSION_2020)

            MainDrawGameType.KENO_2025 ->
                buildKenoResult(remote, KenoDrawResult.DrawVersion.VERSION_2025)

            // Classic Loto is the only branch that fills secondDrawNumbers and promoMultiplier,
            // and it uses the two-list ClassicBoards; the special Loto types below go through
            // buildLotoResult, which has neither field.
            MainDrawGameType.LOTO ->
                DrawResult2.ClassicDrawResult(
                    id = remote.drawId,
                    externalId = remote.drawExternalId,
                    plannedAt = remote.drawPlannedAt,
                    grid = DrawNumbers.ChanceDraw.ClassicChanceDraw(
                        numbers = remote.results.normalizeNumbers(ResultType.MAIN_NUMBERS),
                        chanceNumber = remote.results.getNumbersOrEmpty(ResultType.LUCKY_NUMBERS),
                        secondDrawNumbers = remote.results.normalizeNumbers(ResultType.SECOND_DRAW)
                    ),
                    shares = GameBoards.SplitDrawBoards.ClassicBoards(emptyList(), emptyList()),
                    current = false,
                    raffleCodes = remote.results.normalizeNumbers(ResultType.RAFFLE),
                    jokerPlus = remote.results.getNumbersOrEmpty(ResultType.JOKER),
                    promoMultiplier = remote.results.getNumbersOrNull(ResultType.PROMO_MULTIPLIER),
                )

            // SUPER_LOTO and GRAND_LOTO produce the same shape and differ only in the SpecialType
            // stored on the result.
            MainDrawGameType.SUPER_LOTO ->
                buildLotoResult(remote, DrawResult2.SpecialDrawResult.SpecialType.SUPER_LOTO)

            MainDrawGameType.GRAND_LOTO ->
                buildLotoResult(remote, DrawResult2.SpecialDrawResult.SpecialType.GRAND_LOTO)

            // EuroMillions has no joker and no exceptional raffle winning, while My Million and
            // raffle numbers are kept.
            MainDrawGameType.EUROMILLIONS ->
                EumlDrawResult(
                    id = remote.drawId,
                    externalId = remote.drawExternalId,
                    plannedAt = remote.drawPlannedAt,
                    grid = DrawNumbers.StarNumbersDraw(
                        numbers = remote.results.normalizeNumbers(ResultType.MAIN_NUMBERS),
                        starNumbers = remote.results.normalizeNumbers(ResultType.STAR)
                    ),
                    current = false,
                    shares = GameBoards.EuromillionsBoards(emptyList()),
                    myMillionCodes = remote.results.normalizeNumbers(ResultType.MY_MILLION),
                    raffleCodes = remote.results.normalizeNumbers(ResultType.RAFFLE),
                    raffleExceptionalWinning = null,
                )

            // EuroDreams keeps raffle codes but has no joker field, and its dream number is read
            // from the DREAM_NUMBER entry.
            MainDrawGameType.EURODREAMS ->
                EdmsDrawResult(
                    id = remote.drawId,
                    externalId = remote.drawExternalId,
                    plannedAt = remote.drawPlannedAt,
                    grid = DrawNumbers.DreamNumberDraw(
                        numbers = remote.results.normalizeNumbers(ResultType.MAIN_NUMBERS),
                        dreamNumber = remote.results.getNumbersOrEmpty(ResultType.DREAM_NUMBER)
                    ),
                    shares = GameBoards.EdmsBoards(emptyList()),
                    current = false,
                    raffleCodes = remote.results.normalizeNumbers(ResultType.RAFFLE),
                )

            // Amigo reads BLUE_NUMBERS and BONUS_NUMBERS instead of MAIN_NUMBERS. Its intraday
            // number is parsed as an Int and printed back, so "07" becomes "7", while a null or
            // non-numeric value becomes an empty string; Keno instead keeps the raw string.
            MainDrawGameType.AMIGO ->
                AmigoDrawResult(
                    id = remote.drawId,
                    externalId = remote.drawExternalId,
                    plannedAt = remote.drawPlannedAt,
                    grid = DrawNumbers.SpecialNumbersDraw(
                        numbers = remote.results.normalizeNumbers(ResultType.BLUE_NUMBERS),
                        specialNumbers = remote.results.normalizeNumbers(ResultType.BONUS_NUMBERS)
                    ),
                    current = false,
                    shares = GameBoards.AmigoBoards(emptyList()),
                    intradayDrawNumber = remote.intradayDrawNumber?.toIntOrNull()?.toString().orEmpty(),
                )
        }
    }

    /**
     * Crescendo pairs the main numbers with the LETTER entry and has no raffle, joker or
     * multiplier fields.
     */
    private fun buildCrescendoResult(
        remote: ValleTroResponseRemote
    ): CrescendoDrawResult {
        return CrescendoDrawResult(
            id = remote.drawId,
            externalId = remote.drawExternalId,
            plannedAt = remote.drawPlannedAt,
            grid = DrawNumbers.LetterDraw(
                numbers = remote.results.normalizeNumbers(ResultType.MAIN_NUMBERS),
                letter = remote.results.getNumbersOrEmpty(ResultType.LETTER)
            ),
            shares = GameBoards.CrescendoBoards(emptyList()),
            current = false,
        )
    }

    /**
     * The multiplier comes from AMEND_MULTIPLIER when getNumbersOrNull returns a value for it, and
     * otherwise from OPTION_MULTIPLIER. The intraday draw number is passed through unchanged, or
     * as an empty string when absent.
     */
    private fun buildKenoResult(
        remote: ValleTroResponseRemote,
        version: KenoDrawResult.DrawVersion
    ): KenoDrawResult {
        return KenoDrawResult(
            id = remote.drawId,
            externalId = remote.drawExternalId,
            plannedAt = remote.drawPlannedAt,
            grid = DrawNumbers.PlainNumbersDraw(
                numbers = remote.results.normalizeNumbers(ResultType.MAIN_NUMBERS)
            ),
            shares = GameBoards.KenoBoards(emptyList()),
            current = false,
            jokerPlus = remote.results.getNumbersOrEmpty(ResultType.JOKER),
            multiplier = remote.results.getNumbersOrNull(ResultType.AMEND_MULTIPLIER)
                ?: remote.results.getNumbersOrEmpty(ResultType.OPTION_MULTIPLIER),
            intradayDrawNumber = remote.intradayDrawNumber ?: "",
            version = version,
        )
    }

    /**
     * Builds the special Loto result from the main numbers and lucky number, raffle codes and
     * joker, with single-list SpecialBoards and no second draw or promo multiplier.
     */
    private fun buildLotoResult(
        remote: ValleTroResponseRemote,
        type: DrawResult2.SpecialDrawResult.SpecialType,
    ): DrawResult2.SpecialDrawResult {
        return DrawResult2.SpecialDrawResult(
            id = remote.drawId,
            externalId = remote.drawExternalId,
            plannedAt = remote.drawPlannedAt,
            grid = DrawNumbers.ChanceDraw.SpecialChanceDraw(
                numbers = remote.results.normalizeNumbers(ResultType.MAIN_NUMBERS),
                chanceNumber = remote.results.getNumbersOrEmpty(ResultType.LUCKY_NUMBERS)
            ),
            shares = GameBoards.SplitDrawBoards.SpecialBoards(emptyList()),
            current = false,
            raffleCodes = remote.results.normalizeNumbers(ResultType.RAFFLE),
            jokerPlus = remote.results.getNumbersOrEmpty(ResultType.JOKER),
            type = type,
        )
    }
}
