/*
 * Builds the game-specific draw result details UI models from domain draw results. Each public
 * method handles one draw result type (Amigo, Crescendo, EDMS, EUML, Keno, or Loto, passed as
 * DrawResult2). It asks the injected mappers for the date header, the balls, the mention texts and
 * the winning boards, then assembles one UI model. The class holds only injected collaborators and
 * no mutable state, so calls are independent and may come in any order. For EDMS, EUML, Keno and
 * Loto, simulation creation parameters are built only when the grid checker flag is on. Amigo and
 * Crescendo always leave them null.
 */
package app.drawtext

import android.content.Context
import app.util5.formatCurrency
import raffle.ui.DrawResultItemsMapper
import raffle.ui.DrawResultSummaryMapper
import app.drawresult.model.DrawResultDetailsLotoUIModel
import app.drawresult.model.DrawResultDetailsAmigoUIModel
import app.drawresult.model.DrawResultDetailsCrescendoUIModel
import app.drawresult.model.DrawResultDetailsEdmsUIModel
import app.drawresult.model.DrawResultDetailsEumlUIModel
import app.drawresult.model.DrawResultDetailsKenoUIModel
import app.drawresult.model.WinningBoard
import drawresultsui.R
import lottery.draw.util.DrawUtils
import lottery.draw.AmigoDrawResult
import lottery.draw.CrescendoDrawResult
import lottery.draw.DrawType
import lottery.draw.EdmsDrawResult
import lottery.draw.EumlDrawResult
import lottery.draw.GameBoards
import lottery.draw.KenoDrawResult
import lottery.draw.DrawResult2
import lottery.draw.PrizeResult
import lottery.draw.Prize
import lottery.draw.ShareSelector
import app.betting.model.DrawsMention
import raffle.presentation.CodeMapper
import raffle.presentation.DrawResultMapper as RaffleDrawResultMapper
import app.banner.TextSuffixColoredUIModel
import app.banner.TextUIModel
import theme.GameThemeProvider

/**
 * Transforms draw results into their draw result details UI models
 */
class DrawResultMapper(
    private val context: Context,
    private val headerMapper: DrawDateLabelFormatter,
    private val ballsMapper: DrawResultItemsMapper,
    private val labelsLotoMapper: LabelsLotoMapper,
    private val labelsEumlMapper: LabelsEumlMapper,
    private val labelsAmigoMapper: DrawResultSummaryMapper,
    private val raffleCodesMapper: RaffleDrawResultMapper,
    private val codeMapper: CodeMapper,
    private val winningBoardMapper: WinningBoardMapper,
    private val mentionsMapper: DrawMentionsFormatter,
    private val simulationParametersMapper: SimulationParametersMapper,
    private val gameThemeProvider: GameThemeProvider,
) {

    /**
     * Amigo details: stakes come from the share selectors, and winning boards are grouped into a
     * map keyed by each board's nbClassic value.
     */
    fun mapDrawWithShares(
        drawResult: AmigoDrawResult,
        sharesSelectors: List<ShareSelector.ShareSelectorByBet>,
        cristalNumberDescription: String,
        shareSelectorMultiplier: Int = 1,
        drawMentions: DrawsMention,
    ): DrawResultDetailsAmigoUIModel {
        val header = headerMapper.buildDateLabel(drawResult)
        val balls = ballsMapper.mapDrawResult(drawResult)
        val resultSummary = labelsAmigoMapper.createResultSummary(drawResult)
        val texts = mentionsMapper.buildHeader(drawMentions)
        // Formats each selector's bet as currency and keeps the selector order, so the stake list
        // has the same size as sharesSelectors and is empty when that list is empty.
        val stakes = sharesSelectors.map { it.bet.formatCurrency() }

        // groupBy keeps first-seen key order. For example, boards with nbClassic 3, 3 and 5 become
        // key "3" with two mapped boards and key "5" with one. Every board is mapped with the same
        // shareSelectorMultiplier.
        val boards = groupSharesByKey(drawResult.shares.boards, shareSelectorMultiplier)
        return DrawResultDetailsAmigoUIModel(
            header = header,
            balls = balls,
            cristalNumberDescription = cristalNumberDescription,
            mentions = texts,
            simulationCreationParameters = null,
            winningBoards = boards,
            labels = resultSummary,
            sharesSelectors = stakes,
        )
    }

    /**
     * Crescendo details: winning boards are always an empty list, and mentions are taken straight
     * from drawMentions.result without going through the mentions formatter.
     */
    fun mapDrawSimple(
        drawResult: CrescendoDrawResult,
        cristalNumberDescription: String,
        drawMentions: DrawsMention,
    ): DrawResultDetailsCrescendoUIModel {
        val header = headerMapper.buildDateLabel(drawResult)
        val balls = ballsMapper.mapDrawResult(drawResult)
        val resultSummary = emptyList<String>()
        val texts = drawMentions.result

        return DrawResultDetailsCrescendoUIModel(
            winningBoards = resultSummary,
            header = header,
            balls = balls,
            cristalNumberDescription = cristalNumberDescription,
            mentions = texts,
            simulationCreationParameters = null,
        )
    }

    fun mapDrawWithGrid(
        drawResult: EdmsDrawResult,
        cristalNumberDescription: String,
        drawMentions: DrawsMention,
        isGridCheckerEnabled: Boolean,
    ): DrawResultDetailsEdmsUIModel {
        val header = headerMapper.buildDateLabel(drawResult)
        val balls = ballsMapper.mapDrawResult(drawResult)
        // The winning text depends on both the board shares and the draw type, not only on the
        // mentions.
        val texts =
            mentionsMapper.buildWinningText(drawMentions, drawResult.shares, drawResult.type)
        val footnote = TextUIModel.Res.FormattedRes(R.string.mentions_pierre_de_jeu)
        // Each board division is mapped together with the draw mentions, so the output list keeps
        // the same order and size as the input shares.
        val boards = drawResult.shares.boards.map {
            winningBoardMapper.mapRegularBoardDivision(it, drawMentions)
        }

        val simulationCreationParameters = if (isGridCheckerEnabled) {
            simulationParametersMapper.map(drawResult)
        } else {
            null
        }
        val summaryKeys = raffleCodesMapper.mapEdmsResult(drawResult)
        // The arguments are positional, so their order must match the UI model constructor's
        // parameter order. Swapping two arguments of the same type would still compile.
        return DrawResultDetailsEdmsUIModel(
            header,
            balls,
            cristalNumberDescription,
            texts,
            simulationCreationParameters,
            boards,
            summaryKeys,
            footnote,
        )
    }

    fun mapDrawWithRaffle(
        drawResult: EumlDrawResult,
        cristalNumberDescription: String,
        raffleCodeWinning: Prize.MyMillionPrize?,
        drawMentions: DrawsMention,
        isGridCheckerEnabled: Boolean,
    ): DrawResultDetailsEumlUIModel {
        val header = headerMapper.buildDateLabel(drawResult)
        val balls = ballsMapper.mapDrawResult(drawResult)
        // The exceptional result and the MyMillion result both come from the raffle mapper.
        // raffleCodeWinning may be null and is passed through unchanged.
        val exceptional = raffleCodesMapper.mapExceptionalResult(drawResult)
        val myMillionWinning = raffleCodesMapper.mapMyMillionResult(drawResult, raffleCodeWinning)
        val texts = mentionsMapper.buildExceptionalText(drawMentions, drawResult.type)
        // The background labels do not depend on this draw result, because buildLabels takes no
        // arguments.
        val backgroundInfo = labelsEumlMapper.buildLabels()
        val boards = drawResult.shares.boards.map {
            winningBoardMapper.mapEumlBoard(it)
        }
        val simulationCreationParameters = if (isGridCheckerEnabled) {
            simulationParametersMapper.map(drawResult)
        } else {
            null
        }

        // These are also positional arguments, so their order has to follow the EUML UI model
        // constructor.
        return DrawResultDetailsEumlUIModel(
            header,
            balls,
            cristalNumberDescription,
            texts,
            simulationCreationParameters,
            boards,
            backgroundInfo,
            exceptional,
            myMillionWinning,
        )
    }

    /**
     * Group shares by their nb key
     */
    private fun groupSharesByKey(
        boards: List<PrizeResult.AmigoResult>,
        shareSelectorMultiplier: Int,
    ): Map<String, List<WinningBoard.AmigoBoard>> = boards.groupBy { it.nbClassic }
        .mapKeys { (key, _) -> key.toString() }
        .mapValues { (_, boards) ->
            boards.map { amigoBoard ->
                winningBoardMapper.mapAmigoBoard(
                    amigoBoard,
                    shareSelectorMultiplier,
                )
            }
        }

    /**
     * Keno details: builds a multiplier suffix for the balls title and groups winning boards by
     * nbPlayed. It also adds the game code and the formatted stakes.
     */
    fun mapDrawWithSharesAndGrid(
        drawResult: KenoDrawResult,
        sharesSelectors: List<ShareSelector.ShareSelectorByBet>,
        cristalNumberDescription: String,
        shareSelectorMultiplier: Int = 1,
        drawMentions: DrawsMention,
        isGridCheckerEnabled: Boolean,
    ): DrawResultDetailsKenoUIModel {
        // A non-empty multiplier is shown with an "x" prefix, so "2" becomes "x2". An empty value
        // falls back to the no_multiplier string.
        val multiplier = if (drawResult.multiplier.isNotEmpty()) {
            "x${drawResult.multiplier}"
        } else {
            context.getString(R.string.no_multiplier)
        }

        val header = headerMapper.buildDateLabel(drawResult)
        val balls = ballsMapper.mapDrawResult(drawResult)

        // The title pairs the suffix label with the multiplier text. The suffix colours come from
        // the theme of the draw's game type.
        val suffix = TextSuffixColoredUIModel(
            title = context.getString(R.string.suffix_multiplier) to multiplier,
            suffixGameColors = gameThemeProvider.getDrawGameTheme(DrawUtils.gameType(drawResult)).colors,
        )
        val code = codeMapper.mapCode(drawResult)
        val stakes = sharesSelectors.map { it.bet.formatCurrency() }

        // Groups boards by nbPlayed, with string keys in first-seen order. Each board is mapped
        // with the draw's game type and the shared multiplier.
        val boards = drawResult.shares.boards.groupBy { it.nbPlayed }
            .mapKeys { (key, _) -> key.toString() }
            .mapValues { (_, value) ->
                value.map { amigoBoard ->
                    winningBoardMapper.mapKenoBoard(
                        DrawUtils.gameType(drawResult),
                        amigoBoard,
                        shareSelectorMultiplier
                    )
                }
            }
        // The title text built here is what fills the model's mentions field.
        val footnote = mentionsMapper.buildTitle(drawMentions)

        val simulationCreationParameters = if (isGridCheckerEnabled) {
            simulationParametersMapper.map(drawResult)
        } else {
            null
        }
        return DrawResultDetailsKenoUIModel(
            header = header,
            balls = balls,
            cristalNumberDescription = cristalNumberDescription,
            mentions = footnote,
            simulationCreationParameters = simulationCreationParameters,
            winningBoards = boards,
            ballsTitle = suffix,
            code = code,
            sharesSelectors = stakes,
        )
    }

    /**
     * Loto details: draw-type stake labels are built only for classic draws. Prize information is
     * shown only on the last board, and second-draw boards are added when the shares are split
     * classic boards.
     */
    fun mapDrawWithPrizeTypes(
        drawResult: DrawResult2,
        sharesSelectors: List<ShareSelector.ShareSelectorLoto>,
        cristalNumberDescription: String,
        drawMentions: DrawsMention,
        isGridCheckerEnabled: Boolean,
    ): DrawResultDetailsLotoUIModel {
        val header = headerMapper.buildDateLabel(drawResult)
        val balls = ballsMapper.mapDrawResult(drawResult)
        // Raffle codes are always mapped with the asterisk display turned on.
        val winningMentions = raffleCodesMapper.mapLotoResult(drawResult, displayAsterix = true)
        val code = codeMapper.mapLotoCode(drawResult)

        val backgroundInfo = labelsLotoMapper.buildLabels(drawResult)
        // Non-classic draws get no stake labels. Because the when expression has to be exhaustive
        // over DrawType, adding a new DrawType value stops this from compiling until a label is
        // chosen for it.
        val stakes = if (drawResult is DrawResult2.ClassicDrawResult) {
            sharesSelectors.map {
                when (it.type) {
                    DrawType.CLASSIC -> R.string.normal_draw
                    DrawType.SECOND_DRAW -> R.string.second_draw
                }.let { context.getString(it) }
            }
        } else {
            emptyList()
        }

        // Only the last board gets displayPrizeInformation true. With 3 boards, indexes 0 and 1
        // get false and index 2 gets true; an empty list maps to nothing.
        val boards = drawResult.shares.boards.mapIndexed { index, board ->
            winningBoardMapper.mapRegularBoard(
                board = board,
                displayPrizeInformation = index == drawResult.shares.boards.lastIndex,
                drawResult = drawResult,
            )
        }
        // Copying shares into a local val lets the is-check on the next line smart-cast it, which
        // would not work on a property read through another object.
        val shares = drawResult.shares
        val secondBoards = if (shares is GameBoards.SplitDrawBoards.ClassicBoards) {
            shares.secondDrawBoards.map { board ->
                winningBoardMapper.mapSecondDrawBoard(board)
            }
        } else {
            emptyList()
        }

        val resultTexts = mentionsMapper.buildResultText(drawMentions, drawResult)

        val simulationCreationParameters = if (isGridCheckerEnabled) {
            simulationParametersMapper.map(drawResult)
        } else {
            null
        }
        return DrawResultDetailsLotoUIModel(
            header = header,
            balls = balls,
            cristalNumberDescription = cristalNumberDescription,
            mentions = resultTexts,
            simulationCreationParameters = simulationCreationParameters,
            winningBoards = boards,
            winningBoardsSecondDraw = secondBoards,
            raffleCodes = winningMentions,
            jokerPlusCode = code,
            labels = backgroundInfo,
            sharesSelectors = stakes,
        )
    }
}
