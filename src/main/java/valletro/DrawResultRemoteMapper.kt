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
     * Every branch gives empty boards and isDrawDone = false, so the result only carries the drawn
     * numbers.
     */
    fun toDrawResult(
        remote: ValleTroResponseRemote,
        gameType: MainDrawGameType
    ): BaseDrawResult {
        // This `when` is an expression with no else branch, so a new MainDrawGameType value will
        // not compile until it gets a branch here.
        return when (gameType) {
            MainDrawGameType.CRESCENDO ->
                buildCrescendoResult(remote)

            // Both Keno types share one builder and differ only in the version they record.
            MainDrawGameType.KENO ->
                buildKenoResult(remote, KenoDrawResult.DrawVersion.VERSION_2020)

            MainDrawGameType.KENO_2025 ->
                buildKenoResult(remote, KenoDrawResult.DrawVersion.VERSION_2025)

            // Unlike SUPER_LOTO and GRAND_LOTO, LOTO also keeps the SECOND_DRAW numbers and the
            // PROMO_MULTIPLIER numbers. The latter stay null rather than empty when absent.
            MainDrawGameType.LOTO ->
                DrawResult2.ClassicDrawResult(
                    gameDrawId = remote.drawId,
                    officialDrawId = remote.drawExternalId,
                    plannedAt = remote.drawPlannedAt,
                    drawNumbers = DrawNumbers.ChanceDraw.ClassicChanceDraw(
                        chanceNumbers = remote.results.normalizeNumbers(ResultType.MAIN_NUMBERS),
                        luckyNumber = remote.results.getNumbersOrEmpty(ResultType.LUCKY_NUMBERS),
                        chanceNumbersH1 = remote.results.normalizeNumbers(ResultType.SECOND_DRAW)
                    ),
                    boards = GameBoards.SplitDrawBoards.ClassicBoards(emptyList(), emptyList()),
                    isDrawDone = false,
                    raffle = remote.results.normalizeNumbers(ResultType.RAFFLE),
                    joker = remote.results.getNumbersOrEmpty(ResultType.JOKER),
                    arrivedNs = remote.results.getNumbersOrNull(ResultType.PROMO_MULTIPLIER),
                )

            MainDrawGameType.SUPER_LOTO ->
                buildLotoResult(remote, DrawResult2.SpecialDrawResult.SpecialType.SUPER_LOTO)

            MainDrawGameType.GRAND_LOTO ->
                buildLotoResult(remote, DrawResult2.SpecialDrawResult.SpecialType.GRAND_LOTO)

            // Joker is always null for EuroMillions, while My Million and raffle numbers are kept.
            MainDrawGameType.EUROMILLIONS ->
                EumlDrawResult(
                    gameDrawId = remote.drawId,
                    officialDrawId = remote.drawExternalId,
                    plannedAt = remote.drawPlannedAt,
                    drawNumbers = DrawNumbers.StarNumbersDraw(
                        chanceNumbers = remote.results.normalizeNumbers(ResultType.MAIN_NUMBERS),
                        starNumbers = remote.results.normalizeNumbers(ResultType.STAR)
                    ),
                    isDrawDone = false,
                    boards = GameBoards.EuromillionsBoards(emptyList()),
                    myMillion = remote.results.normalizeNumbers(ResultType.MY_MILLION),
                    raffle = remote.results.normalizeNumbers(ResultType.RAFFLE),
                    joker = null,
                )

            MainDrawGameType.EURODREAMS ->
                EdmsDrawResult(
                    gameDrawId = remote.drawId,
                    officialDrawId = remote.drawExternalId,
                    plannedAt = remote.drawPlannedAt,
                    drawNumbers = DrawNumbers.DreamNumberDraw(
                        chanceNumbers = remote.results.normalizeNumbers(ResultType.MAIN_NUMBERS),
                        dreamNumber = remote.results.getNumbersOrEmpty(ResultType.DREAM_NUMBER)
                    ),
                    boards = GameBoards.EdmsBoards(emptyList()),
                    isDrawDone = false,
                    raffle = remote.results.normalizeNumbers(ResultType.RAFFLE),
                )

            // Amigo round-trips the intraday draw number through Int, so "07" becomes "7", and a
            // null or non-numeric value becomes "". Keno keeps the raw string instead.
            MainDrawGameType.AMIGO ->
                AmigoDrawResult(
                    gameDrawId = remote.drawId,
                    officialDrawId = remote.drawExternalId,
                    plannedAt = remote.drawPlannedAt,
                    drawNumbers = DrawNumbers.SpecialNumbersDraw(
                        chanceNumbers = remote.results.normalizeNumbers(ResultType.BLUE_NUMBERS),
                        luckyNumber = remote.results.normalizeNumbers(ResultType.BONUS_NUMBERS)
                    ),
                    isDrawDone = false,
                    boards = GameBoards.AmigoBoards(emptyList()),
                    drawNumber = remote.intradayDrawNumber?.toIntOrNull()?.toString().orEmpty(),
                )
        }
    }

    private fun buildCrescendoResult(
        remote: ValleTroResponseRemote
    ): CrescendoDrawResult {
        return CrescendoDrawResult(
            gameDrawId = remote.drawId,
            officialDrawId = remote.drawExternalId,
            plannedAt = remote.drawPlannedAt,
            drawNumbers = DrawNumbers.LetterDraw(
                chanceNumbers = remote.results.normalizeNumbers(ResultType.MAIN_NUMBERS),
                letters = remote.results.getNumbersOrEmpty(ResultType.LETTER)
            ),
            boards = GameBoards.CrescendoBoards(emptyList()),
            isDrawDone = false,
        )
    }

    /**
     * The multiplier comes from AMEND_MULTIPLIER when present, otherwise from OPTION_MULTIPLIER.
     */
    private fun buildKenoResult(
        remote: ValleTroResponseRemote,
        version: KenoDrawResult.DrawVersion
    ): KenoDrawResult {
        return KenoDrawResult(
            gameDrawId = remote.drawId,
            officialDrawId = remote.drawExternalId,
            plannedAt = remote.drawPlannedAt,
            drawNumbers = DrawNumbers.PlainNumbersDraw(
                chanceNumbers = remote.results.normalizeNumbers(ResultType.MAIN_NUMBERS)
            ),
            boards = GameBoards.KenoBoards(emptyList()),
            isDrawDone = false,
            joker = remote.results.getNumbersOrEmpty(ResultType.JOKER),
            multiplier = remote.results.getNumbersOrNull(ResultType.AMEND_MULTIPLIER)
                ?: remote.results.getNumbersOrEmpty(ResultType.OPTION_MULTIPLIER),
            drawNumber = remote.intradayDrawNumber ?: "",
            version = version,
        )
    }

    /**
     * Shared by SUPER_LOTO and GRAND_LOTO; only the recorded type differs.
     */
    private fun buildLotoResult(
        remote: ValleTroResponseRemote,
        type: DrawResult2.SpecialDrawResult.SpecialType,
    ): DrawResult2.SpecialDrawResult {
        return DrawResult2.SpecialDrawResult(
            gameDrawId = remote.drawId,
            officialDrawId = remote.drawExternalId,
            plannedAt = remote.drawPlannedAt,
            drawNumbers = DrawNumbers.ChanceDraw.SpecialChanceDraw(
                chanceNumbers = remote.results.normalizeNumbers(ResultType.MAIN_NUMBERS),
                luckyNumber = remote.results.getNumbersOrEmpty(ResultType.LUCKY_NUMBERS)
            ),
            boards = GameBoards.SplitDrawBoards.SpecialBoards(emptyList()),
            isDrawDone = false,
            raffle = remote.results.normalizeNumbers(ResultType.RAFFLE),
            joker = remote.results.getNumbersOrEmpty(ResultType.JOKER),
            type = type,
        )
    }
}
