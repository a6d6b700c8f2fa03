/*
 * Turns one draw result into the ordered list of draw-selector items for the preview. Each item
 * has a title string, a GridUIModel or CodesUIModel, and a touch callback that reports one
 * DrawGameType2. The two public entry points dispatch on the concrete result type. buildItems
 * yields the numbers section, plus the second draw for classic results. buildAlternateItems starts
 * from the same private builders and appends raffle, My Million and Joker+ sections. Builders look
 * up the game theme from DrawUtils.gameType for ball and colour styling, and most ball sections go
 * through createBallsItem, which sorts the numbers and wires the NUMBERS tracking event.
 */
package app.bet.grid3

import android.content.Context
import app.bet.mapper.GridModelFactory
import app.feature.SimpleFeatureUseCase
import app.lottery.mapping.orDefault
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import app.theme2.ComponentStyles
import app.theme2.GameTheme
import app.theme2.GameThemeProvider
import app.theme2.LotteryGames
import app.theme2.LotteryGames.countDraws
import app.theme2.ThemedColor
import bet.ui.model.InfoRow
import draw.type.mapping.sortedByVersion
import lottery.draw.util.DrawUtils
import drawpreview.R
import drawresult.DrawGameType2
import lottery.draw.AmigoDrawResult
import lottery.draw.BaseDrawResult
import lottery.draw.CrescendoDrawResult
import lottery.draw.DrawResult2
import lottery.draw.EdmsDrawResult
import lottery.draw.EumlDrawResult
import lottery.draw.KenoDrawResult
import ui.bet.DrawResultPreviewDrawSelectorUIModel
import ui.bet.GameUIModel
import ui.bet.LotteryGame

/**
 * Maps draw results to the [DrawResultPreviewDrawSelectorUIModel] items shown in the draw selector.
 */
class TicketSectionMapper(
    private val context: Context,
    private val ballsModelMapper: GridModelFactory,
    private val isRaffleEdmsEnabledUseCase: SimpleFeatureUseCase,
    private val gameThemeProvider: GameThemeProvider,
) {

    /**
     * Each code becomes its own InfoRow.Single with the same background colour, so the row count
     * equals codes.size and an empty list gives an empty section. textLogo defaults to null, and
     * the ClassicDrawResult and SpecialDrawResult raffle sections rely on that default by leaving
     * it out.
     */
    private fun buildCodesSection(
        gameUiType: LotteryGame,
        textLogo: Int? = null,
        codes: List<String>,
        colorStyle: ThemedColor,
    ): GameUIModel.CodesUIModel = GameUIModel.CodesUIModel(
        type = gameUiType,
        logo = textLogo,
        codes = codes.map { code ->
            InfoRow.Single(
                backgroundColor = colorStyle,
                value = code,
            )
        },
    )

    /**
     * The first item wraps the single chance number in a list for the special balls. The
     * second-draw item uses secondDrawNumbers on the Loto second-draw ball, unsorted, and reports
     * SECOND_DRAW.
     */
    private fun buildDualDrawPreviewItems(
        drawResult: DrawResult2.ClassicDrawResult,
        touchTracking: (DrawGameType2) -> Unit,
    ): List<DrawResultPreviewDrawSelectorUIModel> {
        // The theme is resolved from this result's game type. Its ball value, countDraws() value
        // and colours drive the styling of the first item, while the second-draw item takes its
        // ball from the Loto theme instead.
        val type = DrawUtils.gameType(drawResult)
        val theme = gameThemeProvider.getDrawGameTheme(type)
        // The list always has exactly two items in this order: the numbers grid, then the second
        // draw. buildDoubleDrawRaffle2XPreviewItems appends after them and depends on that order.
        return listOf(
            createBallsItem(
                classicNumbersBackground = theme.ball,
                classicNumbers = drawResult.grid.numbers,
                numberSeparator = LotteryGames.lotoGameTheme().chance,
                additionalSpecialNumbersPair = theme.countDraws() to listOf(drawResult.grid.chanceNumber),
                touchTracking = touchTracking
            ),
            DrawResultPreviewDrawSelectorUIModel(
                title = context.getString(R.string.draw_result_second_draw),
                draw = GameUIModel.GridUIModel(
                    type = LotteryGame.SECOND_DRAW,
                    classicNumbers = ballsModelMapper.createBalls(
                        LotteryGames.lotoGameTheme().secondaryBall,
                        drawResult.grid.secondDrawNumbers
                    ),
                ),
                touchTracking = { touchTracking(DrawGameType2.SECOND_DRAW) }
            ),
        )
    }

    /**
     * Differs from the EdmsDrawResult builder only in passing the Loto chance separator.
     */
    private fun buildHighlightDrawPreviewItems(
        drawResult: DrawResult2.SpecialDrawResult,
        touchTracking: (DrawGameType2) -> Unit,
    ): List<DrawResultPreviewDrawSelectorUIModel> {
        // The theme is looked up per call, so two results of different game types get different
        // ball backgrounds even though they share this builder.
        val type = DrawUtils.gameType(drawResult)
        val theme = gameThemeProvider.getDrawGameTheme(type)
        // numberSeparator is the theme's chance value only when the theme is a
        // GameTheme.ChanceGameTheme. Otherwise the safe cast yields null, and the grid is built
        // with no separator.
        return listOf(
            createBallsItem(
                classicNumbersBackground = theme.ball,
                classicNumbers = drawResult.grid.numbers,
                numberSeparator = (theme as? GameTheme.ChanceGameTheme)?.chance,
                additionalSpecialNumbersPair = theme.countDraws() to listOf(drawResult.grid.chanceNumber),
                touchTracking = touchTracking
            )
        )
    }

    /**
     * Shows the main numbers with every star number as a special ball, both ordered by
     * sortedByVersion. The pair is always passed, so specialNumbers is built even when starNumbers
     * is empty rather than left null.
     */
    private fun buildSingleDrawPreviewItems(
        drawResult: EumlDrawResult,
        touchTracking: (DrawGameType2) -> Unit,
    ): List<DrawResultPreviewDrawSelectorUIModel> {
        val type = DrawUtils.gameType(drawResult)
        val theme = gameThemeProvider.getDrawGameTheme(type)
        // A single-item list. buildRaffleTemMillionPreviewItems copies it with toMutableList
        // before appending, so this list itself is not changed there.
        return mutableListOf(
            createBallsItem(
                classicNumbersBackground = theme.ball,
                classicNumbers = drawResult.grid.numbers,
                additionalSpecialNumbersPair = theme.countDraws() to drawResult.grid.starNumbers,
                touchTracking = touchTracking
            )
        )
    }

    /**
     * One numbers item, with the dream number as the single special ball and no separator or
     * prefix. The plain buildItems path and the raffle path both use it.
     */
    private fun buildDrawPreviewItems(
        drawResult: EdmsDrawResult,
        touchTracking: (DrawGameType2) -> Unit,
    ): List<DrawResultPreviewDrawSelectorUIModel> {
        val type = DrawUtils.gameType(drawResult)
        val theme = gameThemeProvider.getDrawGameTheme(type)
        return listOf(
            createBallsItem(
                classicNumbersBackground = theme.ball,
                classicNumbers = drawResult.grid.numbers,
                additionalSpecialNumbersPair = theme.countDraws() to listOf(drawResult.grid.dreamNumber),
                touchTracking = touchTracking
            )
        )
    }

    /**
     * Returns the plain numbers item plus at most one raffle entry, so the list has one or two
     * items.
     */
    private fun buildRaffleDrawPreviewItems(
        drawResult: EdmsDrawResult,
        touchTracking: (DrawGameType2) -> Unit,
    ): MutableList<DrawResultPreviewDrawSelectorUIModel> {
        val type = DrawUtils.gameType(drawResult)
        val theme = gameThemeProvider.getDrawGameTheme(type)
        // Built first so the numbers grid stays at index 0 and the raffle section, when present,
        // follows it.
        val results = buildDrawPreviewItems(drawResult, touchTracking).toMutableList()
        val raffleCodes = drawResult.raffleCodes
        // The raffle section is only shown when the draw has codes and the feature is enabled
        if (!raffleCodes.isNullOrEmpty() && isRaffleEdmsEnabledUseCase.isEnabled()) {
            // The raffle logo comes from eurodreamsGameTheme(), while the row background is this
            // draw's own theme primary colour.
            results.add(
                DrawResultPreviewDrawSelectorUIModel(
                    title = context.getString(R.string.draw_result_raffle),
                    draw = buildCodesSection(
                        gameUiType = LotteryGame.RAFFLE,
                        textLogo = LotteryGames.eurodreamsGameTheme().raffle,
                        codes = raffleCodes,
                        colorStyle = theme.colors.primary
                    ),
                    touchTracking = { touchTracking(DrawGameType2.RAFFLE) },
                )
            )
        }
        return results
    }

    /**
     * One codes section with a single light-styled row holding the Joker+ value and the Loto
     * theme's jokerPlus logo. Tapping it reports JOKER_PLUS whatever the draw's game is.
     */
    private fun createJokerPlusPreviewItem(joker: String, touchTracking: (DrawGameType2) -> Unit): DrawResultPreviewDrawSelectorUIModel =
        DrawResultPreviewDrawSelectorUIModel(
            title = context.getString(R.string.draw_result_joker_plus),
            draw = GameUIModel.CodesUIModel(
                type = LotteryGame.JOKER_PLUS,
                logo = LotteryGames.lotoGameTheme().jokerPlus,
                codes = listOf(
                    InfoRow.Single(
                        backgroundColor = ThemedColor(ComponentStyles.lightStyle),
                        value = joker,
                    )
                ),
            ),
            touchTracking = { touchTracking(DrawGameType2.JOKER_PLUS) },
        )

    /**
     * The grid carries only classic numbers behind a styled multiplier prefix. No separator or
     * special balls are passed, so specialNumbers ends up null.
     */
    private fun buildMultipliedDrawPreviewItems(
        drawResult: KenoDrawResult,
        touchTracking: (DrawGameType2) -> Unit,
    ): List<DrawResultPreviewDrawSelectorUIModel> {
        val type = DrawUtils.gameType(drawResult)
        val theme = gameThemeProvider.getDrawGameTheme(type)
        // pop receives the index returned by pushStyle inside a finally block, so it runs even
        // when appending the multiplier text throws. The x suffix is written between those two
        // calls. The prefix is then finished with toAnnotatedString() and becomes the grid's
        // classicNumbersPrefix.
        val prefix = AnnotatedString.Builder().apply {
            // Example: with a multiplier of 3, the prefix reads the multiplier label followed by "
            // x3", and only " x3" carries the coloured span.
            append(context.getString(R.string.draw_result_multiplier))
            // The multiplier is written in the theme's primary colour (its dark tone when it has
            // one)
            val styleIndex = pushStyle(SpanStyle(theme.colors.primary.dark ?: theme.colors.primary.light))
            try {
                append(" x${drawResult.multiplier}")
            } finally {
                pop(styleIndex)
            }
        }
        // A single-item list, which buildKenoJokerRaffleDrawPreviewItems extends with the Joker+
        // item.
        return listOf(
            createBallsItem(
                classicNumbersPrefix = prefix.toAnnotatedString(),
                classicNumbersBackground = theme.ball,
                classicNumbers = drawResult.grid.numbers,
                touchTracking = touchTracking
            )
        )
    }

    /**
     * The My Million section is always added, even when myMillionCodes is empty. The raffle
     * section needs a non-empty raffleCodes, and no feature use case is consulted here, unlike the
     * EdmsDrawResult path. With empty raffle codes the result is two items: numbers, then My
     * Million.
     */
    private fun buildRaffleTemMillionPreviewItems(
        drawResult: EumlDrawResult,
        touchTracking: (DrawGameType2) -> Unit,
    ): MutableList<DrawResultPreviewDrawSelectorUIModel> {
        // Starting from the single-draw builder keeps the numbers grid first, ahead of the
        // sections added below.
        val results = buildSingleDrawPreviewItems(drawResult, touchTracking).toMutableList()
        val type = DrawUtils.gameType(drawResult)
        val theme = gameThemeProvider.getDrawGameTheme(type)
        results.add(
            DrawResultPreviewDrawSelectorUIModel(
                title = context.getString(R.string.draw_result_my_million),
                draw = buildCodesSection(
                    gameUiType = LotteryGame.MY_MILLION,
                    textLogo = LotteryGames.euromillionsGameTheme().myMillion,
                    codes = drawResult.myMillionCodes,
                    colorStyle = theme.colors.primary
                ),
                touchTracking = { touchTracking(DrawGameType2.MY_MILLION) }
            )
        )
        // Read into a local so the null-or-empty check smart-casts it to a non-null list for
        // buildCodesSection.
        val raffleCodes = drawResult.raffleCodes
        if (!raffleCodes.isNullOrEmpty()) {
            results.add(
                DrawResultPreviewDrawSelectorUIModel(
                    title = context.getString(R.string.draw_result_raffle),
                    draw = buildCodesSection(
                        gameUiType = LotteryGame.RAFFLE,
                        textLogo = LotteryGames.euromillionsGameTheme().raffle,
                        codes = raffleCodes,
                        colorStyle = theme.colors.primary
                    ),
                    touchTracking = { touchTracking(DrawGameType2.RAFFLE) }
                )
            )
        }
        // Size is two or three depending on raffleCodes.
        return results
    }

    /**
     * Always two items: the multiplier grid, then Joker+.
     */
    private fun buildKenoJokerRaffleDrawPreviewItems(
        drawResult: KenoDrawResult,
        touchTracking: (DrawGameType2) -> Unit,
    ): MutableList<DrawResultPreviewDrawSelectorUIModel> =
        buildMultipliedDrawPreviewItems(drawResult, touchTracking).toMutableList().apply {
            // jokerPlus goes through orDefault(context) to obtain the string shown in the Joker+
            // row.
            this += createJokerPlusPreviewItem(drawResult.jokerPlus.orDefault(context), touchTracking)
        }

    /**
     * Always four items in order: numbers, second draw, raffle codes, Joker+. The raffle section
     * is added unconditionally and has no logo, because textLogo is left at its null default.
     */
    private fun buildDoubleDrawRaffle2XPreviewItems(
        drawResult: DrawResult2.ClassicDrawResult,
        touchTracking: (DrawGameType2) -> Unit,
    ): MutableList<DrawResultPreviewDrawSelectorUIModel> {
        val results = buildDualDrawPreviewItems(drawResult, touchTracking).toMutableList()
        val type = DrawUtils.gameType(drawResult)
        val theme = gameThemeProvider.getDrawGameTheme(type)
        // Uses the raffle-codes title string, which differs from the raffle title used by the
        // EdmsDrawResult and EumlDrawResult paths.
        results.add(
            DrawResultPreviewDrawSelectorUIModel(
                title = context.getString(R.string.draw_result_raffle_codes),
                draw = buildCodesSection(
                    gameUiType = LotteryGame.RAFFLE,
                    codes = drawResult.raffleCodes,
                    colorStyle = theme.colors.primary
                ),
                touchTracking = { touchTracking(DrawGameType2.RAFFLE) }
            )
        )
        // Joker+ is added last, after the raffle section.
        results.add(createJokerPlusPreviewItem(drawResult.jokerPlus.orDefault(context), touchTracking))
        return results
    }

    /**
     * Always three items in order: numbers, raffle codes, Joker+.
     */
    private fun buildHighlightEventRaffleDrawPreviewItems(
        drawResult: DrawResult2.SpecialDrawResult,
        touchTracking: (DrawGameType2) -> Unit,
    ): MutableList<DrawResultPreviewDrawSelectorUIModel> =
        buildHighlightDrawPreviewItems(drawResult, touchTracking).toMutableList().apply {
            // The theme is looked up again here because buildHighlightDrawPreviewItems does not
            // return it, and the raffle row needs its primary colour.
            val type = DrawUtils.gameType(drawResult)
            val theme = gameThemeProvider.getDrawGameTheme(type)
            this += DrawResultPreviewDrawSelectorUIModel(
                title = context.getString(R.string.draw_result_raffle_codes),
                draw = buildCodesSection(
                    gameUiType = LotteryGame.RAFFLE,
                    codes = drawResult.raffleCodes,
                    colorStyle = theme.colors.primary
                ),
                touchTracking = { touchTracking(DrawGameType2.RAFFLE) }
            )
            this += createJokerPlusPreviewItem(drawResult.jokerPlus.orDefault(context), touchTracking)
        }

    /**
     * Builds the grids-titled numbers item shared by most builders. Classic balls and, when
     * present, special balls are ordered by sortedByVersion before createBalls. The pair's first
     * value is the special balls' background and its second value the ball labels. A null pair
     * leaves specialNumbers null. Tapping always reports NUMBERS.
     */
    private fun createBallsItem(
        classicNumbersPrefix: AnnotatedString? = null,
        classicNumbersBackground: Int,
        classicNumbers: List<String>,
        numberSeparator: Int? = null,
        pairOfSpecialBalls: String? = null,
        additionalSpecialNumbersPair: Pair<Int, List<String>>? = null,
        touchTracking: (DrawGameType2) -> Unit,
    ) = DrawResultPreviewDrawSelectorUIModel(
        title = context.getString(R.string.draw_result_grids),
        draw = GameUIModel.GridUIModel(
            type = LotteryGame.GRIDS,
            classicNumbersPrefix = classicNumbersPrefix,
            classicNumbers = ballsModelMapper.createBalls(
                background = classicNumbersBackground,
                balls = classicNumbers.sortedByVersion()
            ),
            numberSeparator = numberSeparator,
            specialNumbersPrefix = pairOfSpecialBalls,
            specialNumbers = additionalSpecialNumbersPair?.let {
                // Runs only for a non-null pair, so an empty value list still produces a built
                // special-ball list.
                ballsModelMapper.createBalls(
                    background = it.first,
                    balls = it.second.sortedByVersion()
                )
            }
        ),
        touchTracking = { touchTracking(DrawGameType2.NUMBERS) },
    )

    /**
     * Unlike createBallsItem, this keeps the numbers in their given order and labels both ball
     * rows with prefix strings. It always uses the Loto theme's ball and chanceBall backgrounds
     * instead of a theme looked up for this draw.
     */
    private fun buildGridsDrawPreview(
        amigoDrawResult: AmigoDrawResult,
        touchTracking: (DrawGameType2) -> Unit,
    ) =
        listOf(
            DrawResultPreviewDrawSelectorUIModel(
                title = context.getString(R.string.draw_result_grids),
                draw = GameUIModel.GridUIModel(
                    type = LotteryGame.GRIDS,
                    classicNumbersPrefix = AnnotatedString(context.getString(R.string.draw_result_classic_numbers_prefix)),
                    classicNumbers = ballsModelMapper.createBalls(
                        background = LotteryGames.lotoGameTheme().ball,
                        balls = amigoDrawResult.grid.numbers,
                    ),
                    specialNumbersPrefix = context.getString(R.string.draw_result_special_numbers_prefix),
                    specialNumbers = ballsModelMapper.createBalls(
                        background = LotteryGames.lotoGameTheme().chanceBall,
                        balls = amigoDrawResult.grid.specialNumbers,
                    )
                ),
                touchTracking = { touchTracking(DrawGameType2.NUMBERS) }
            )
        )

    /**
     * This is the same as the EdmsDrawResult grid item, with special numbers on theme.countDraws().
     */
    private fun buildGridsRaffleDrawPreview(
        drawResult: CrescendoDrawResult,
        touchTracking: (DrawGameType2) -> Unit,
    ): List<DrawResultPreviewDrawSelectorUIModel> {
        // The grid's letter becomes the single special ball. Both entry points return this same
        // one-item list for CrescendoDrawResult.
        val type = DrawUtils.gameType(drawResult)
        val theme = gameThemeProvider.getDrawGameTheme(type)
        return listOf(
            createBallsItem(
                classicNumbersBackground = theme.ball,
                classicNumbers = drawResult.grid.numbers,
                additionalSpecialNumbersPair = theme.countDraws() to listOf(drawResult.grid.letter),
                touchTracking = touchTracking
            )
        )
    }

    /**
     * Dispatches on the concrete result type. The when has no else branch, so it compiles only
     * while these seven branches cover every BaseDrawResult subtype, and a new subtype needs a
     * branch here and in buildAlternateItems. ClassicDrawResult yields two items, and every other
     * type yields one.
     */
    fun buildItems(
        drawResult: BaseDrawResult,
        touchTracking: (DrawGameType2) -> Unit,
    ): List<DrawResultPreviewDrawSelectorUIModel> = when (drawResult) {
        is DrawResult2.ClassicDrawResult -> buildDualDrawPreviewItems(drawResult, touchTracking)
        is DrawResult2.SpecialDrawResult -> buildHighlightDrawPreviewItems(drawResult, touchTracking)
        is EdmsDrawResult -> buildDrawPreviewItems(drawResult, touchTracking)
        is EumlDrawResult -> buildSingleDrawPreviewItems(drawResult, touchTracking)
        is KenoDrawResult -> buildMultipliedDrawPreviewItems(drawResult, touchTracking)
        is AmigoDrawResult -> buildGridsDrawPreview(drawResult, touchTracking)
        is CrescendoDrawResult -> buildGridsRaffleDrawPreview(drawResult, touchTracking)
    }

    /**
     * Like [buildItems], with the raffle, My Million and Joker+ sections added for the draws that have them.
     */
    fun buildAlternateItems(
        drawResult: BaseDrawResult,
        touchTracking: (DrawGameType2) -> Unit,
    ): List<DrawResultPreviewDrawSelectorUIModel> = when (drawResult) {
        is DrawResult2.ClassicDrawResult -> buildDoubleDrawRaffle2XPreviewItems(drawResult, touchTracking)
        is DrawResult2.SpecialDrawResult -> buildHighlightEventRaffleDrawPreviewItems(drawResult, touchTracking)
        is EdmsDrawResult -> buildRaffleDrawPreviewItems(drawResult, touchTracking)
        is EumlDrawResult -> buildRaffleTemMillionPreviewItems(drawResult, touchTracking)
        is KenoDrawResult -> buildKenoJokerRaffleDrawPreviewItems(drawResult, touchTracking)
        is AmigoDrawResult -> buildGridsDrawPreview(drawResult, touchTracking)
        is CrescendoDrawResult -> buildGridsRaffleDrawPreview(drawResult, touchTracking)
    }
}
