/*
 * Turns lottery statistics into the statistics screen model and keeps it in step with user
 * choices. toStatisticsUi builds the first model in source order with nothing selected.
 * updateSelection then refreshes the selection flags and the footer for one tab, while applySort
 * rebuilds one tab's list from the raw Statistics in a new order with the current selection
 * applied. toBetGrid turns the two selections into the game's bet grid, and the footer itself is
 * delegated to GridUiMapper.
 */
package app.statistics.ui

import app.R
import app.banner.TextUIModel
import app.numbers.screen.NumbersCategoryType
import app.numbers.screen.NumbersSortType
import app.numbers.screen.StatisticNumberUIModel
import app.numbers.screen.GameStatisticsUIModel
import app.shape.ShapeType
import app.ext2.toText
import app.ext2.toTextColorValue
import ui.subheader.SubHeaderTabUIModel
import app.util.DateFormatPattern
import app.util.DateFormatter
import app.util5.formatPrice
import bet.ui.ball.Ball2
import app.bet.recap2.BallType
import bet.ui.design.DesignColors
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import game.mapping2.bonusCount
import game.mapping2.labelResId
import game.mapping2.numberCount
import game.mapping2.pickType
import game.mapping2.rulesProvider
import game.mapping2.titleResource
import lottery.statistics.GameType
import lottery.statistics.Statistic
import lottery.statistics.Statistics

class StatisticsUiMapper(
    private val getFormattedDateUseCase: DateFormatter,
    private val statisticsSortsGroupMapper: NumbersSortOptions,
    private val statisticsFooterMapper: GridUiMapper,
) {

    /**
     * Builds the two tab headers: the primary tab has a fixed label and a gray icon, while the
     * secondary tab takes its title and icon from the game. Content colors come from the game's
     * rules provider.
     */
    private fun buildBallStyles(gameType: GameType): Map<NumbersCategoryType, SubHeaderTabUIModel> {

        val gameColors = gameType.rulesProvider
        return mapOf(
            Pair(
                NumbersCategoryType.PRIMARY,
                SubHeaderTabUIModel(
                    label = TextUIModel.Res.FormattedRes(R.string.tab_primary),
                    icon = DesignColors.Gray0,
                    contentColor = gameColors.primary,
                )
            ),
            Pair(
                NumbersCategoryType.SECONDARY,
                SubHeaderTabUIModel(
                    label = gameType.titleResource,
                    icon = gameType.labelResId,
                    contentColor = gameColors.secondary,
                )
            )
        )

    }

    /**
     * Numbers are passed as strings, primary ones as the main numbers and secondary ones in the
     * game's own bonus field. The when covers every GameType, so a new game will not compile
     * without a branch here.
     */
    fun toBetGrid(
        gameType: GameType,
        primarySelectedNumbers: List<Int>,
        secondarySelectedNumbers: List<Int>
    ): BetGrid {
        val first = primarySelectedNumbers.map {
            it.toString()
        }
        val second = secondarySelectedNumbers.map {
            it.toString()
        }
        return when (gameType) {
            GameType.LOTO -> BetGrid.Loto.Classic(first, chancesNumbers = second)
            GameType.EUROMILLIONS -> BetGrid.Euml(first, starNumbers = second)
            GameType.EURODREAMS -> BetGrid.Edms(first, dreamNumbers = second)
        }
    }

    /**
     * Wraps one statistic in a ball plus its percentage, draw count and last draw date; a
     * statistic with no latest draw date shows "/" instead.
     */
    fun toBallUi(
        statistic: Statistic,
        selected: Boolean,
        enabled: Boolean,
        ballShape: ShapeType,
        ballType: BallType
    ) = StatisticNumberUIModel(
        number = statistic.number,
        ball = Ball2(
            label = statistic.number.toText(),
            selected = selected,
            enabled = enabled,
            roundColor = ballType,
            shapeType = ballShape
        ),
        percentage = statistic.percentage.formatPrice().toTextColorValue(),
        drawCount = statistic.drawCount.toText(),
        latestDrawnAt = (statistic.latestDrawnAt?.let {
            getFormattedDateUseCase.format(it, DateFormatPattern.DAY_MONTH_YEAR_ABBR)
        } ?: "/").toTextColorValue()
    )

    /**
     * Sorts a copy of the statistics, then marks each ball selected if its number is in the
     * selection. An unselected ball is enabled only while the selection is below the limit. With a
     * limit of 5 and 5 picked, the five picked stay enabled and all others are disabled.
     */
    private fun buildBallList(
        numbers: List<Statistic>,
        numbersSortType: NumbersSortType,
        ballShape: ShapeType,
        ballType: BallType,
        selectedNumbers: List<Int>,
        selectedNumbersLimitCount: Int
    ): List<StatisticNumberUIModel> =
        numbers.sortedWith(
            when (numbersSortType) {
                NumbersSortType.DEFAULT -> Comparator<Statistic> { p0, p1 -> p0.number.compareTo(p1.number) }
                // Draw-count ties keep their input order, because sortedWith is stable.
                NumbersSortType.DRAWN_COUNT -> Comparator<Statistic> { p0, p1 ->
                    p0.drawCount.compareTo(
                        p1.drawCount
                    )
                }

                NumbersSortType.DRAWN_COUNT_DESC -> Comparator<Statistic> { p0, p1 ->
                    p1.drawCount.compareTo(
                        p0.drawCount
                    )
                }

                // compareValues puts a null date before any date, so statistics without a latest
                // draw come first here and last in DATE_DESC.
                NumbersSortType.DATE -> Comparator<Statistic> { p0, p1 ->
                    compareValues(p0.latestDrawnAt, p1.latestDrawnAt)
                }

                NumbersSortType.DATE_DESC -> Comparator<Statistic> { p0, p1 ->
                    compareValues(p1.latestDrawnAt, p0.latestDrawnAt)
                }
            }
        ).map { it ->
            val selected = selectedNumbers.contains(it.number)
            val ball = toBallUi(
                statistic = it,
                selected = selected,
                enabled = selected || selectedNumbers.size < selectedNumbersLimitCount,
                ballShape = ballShape,
                ballType = ballType,
            )
            ball
        }

    /**
     * In the initial model, lists keep the order of Statistics and every ball is unselected and
     * enabled. Primary balls are round while secondary ones use the game's pick shape, and the
     * footer starts as an empty grid.
     */
    fun toStatisticsUi(
        gameType: GameType,
        statistics: Statistics
    ): GameStatisticsUIModel {
        return GameStatisticsUIModel(
            tabs = buildBallStyles(gameType),
            primarySortsGroup = statisticsSortsGroupMapper.buildSortOptions(
                NumbersCategoryType.PRIMARY
            ),
            secondarySortsGroup = statisticsSortsGroupMapper.buildSortOptions(
                NumbersCategoryType.SECONDARY
            ),
            primaryNumbers = statistics.primaryNumbers.map { statistic: Statistic ->
                toBallUi(
                    statistic = statistic,
                    selected = false,
                    enabled = true,
                    ballShape = ShapeType.Round,
                    ballType = BallType.CLASSIC_NUMBER,
                )
            },
            secondaryNumbers = statistics.secondaryNumbers.map { statistic: Statistic ->
                toBallUi(
                    statistic = statistic,
                    selected = false,
                    enabled = true,
                    ballShape = gameType.pickType,
                    ballType = BallType.SPECIAL_NUMBER,
                )
            },
            footer = statisticsFooterMapper.createEmptyGrid(gameType),
            legalMentions = buildList {
                // The first legal mention formats the statistics start date, and Loto gets a
                // second mention.
                add(
                    TextUIModel.Res.FormattedRes(
                        id = R.string.date_label,
                        args = arrayOf(getFormattedDateUseCase.format(
                            statistics.beginsAt,
                            DateFormatPattern.DAY_MONTH_YEAR_ABBR,
                        ))
                    )
                )
                if (gameType == GameType.LOTO) {
                    add(TextUIModel.Res.FormattedRes(R.string.second_draw_label))
                }
            }
        )

    }

    /**
     * Only the given tab is touched. Its balls keep their current order and get new selected and
     * enabled flags by the same limit rule as buildBallList, and the footer is refreshed with the
     * same selection. The other tab's list is returned unchanged.
     */
    fun updateSelection(
        uiModel: GameStatisticsUIModel,
        numbersCategoryType: NumbersCategoryType,
        selectedNumbers: List<Int>,
        selectedNumbersLimitCount: Int,
        isPlayable: Boolean,
    ): GameStatisticsUIModel {
        val numbers = when (numbersCategoryType) {
            NumbersCategoryType.PRIMARY -> uiModel.primaryNumbers
            NumbersCategoryType.SECONDARY -> uiModel.secondaryNumbers
        }.map {
            val selected = selectedNumbers.contains(it.number)
            it.copy(
                ball = it.ball.copy(
                    selected = selected,
                    enabled = selected || selectedNumbers.size < selectedNumbersLimitCount,
                )
            )
        }
        // The footer receives the unsorted selection, and GridUiMapper sorts it before filling
        // slots.
        val footer = statisticsFooterMapper.updateGridNumbers(
            uiModel.footer,
            numbersCategoryType,
            selectedNumbers,
            isPlayable = isPlayable,
        )
        return when (numbersCategoryType) {
            NumbersCategoryType.PRIMARY -> uiModel.copy(
                primaryNumbers = numbers,
                footer = footer,
            )
            NumbersCategoryType.SECONDARY -> uiModel.copy(
                secondaryNumbers = numbers,
                footer = footer,
            )
        }
    }

    /**
     * Re-sorts one tab by rebuilding its balls from the raw statistics rather than reordering the
     * current list, so the selected and enabled flags are recomputed from the passed selections.
     * The limit is the game's number count for the primary tab and its bonus count for the
     * secondary one.
     */
    fun applySort(
        uiModel: GameStatisticsUIModel,
        gameType: GameType,
        statistics: Statistics,
        numbersCategoryType: NumbersCategoryType,
        numbersSortType: NumbersSortType,
        primarySelectedNumbers: List<Int>,
        secondarySelectedNumbers: List<Int>,
    ) = when (numbersCategoryType) {
        NumbersCategoryType.PRIMARY -> {
            val primaryNumbers = buildBallList(
                numbers = statistics.primaryNumbers,
                numbersSortType = numbersSortType,
                ballShape = ShapeType.Round,
                ballType = BallType.CLASSIC_NUMBER,
                selectedNumbers = primarySelectedNumbers,
                selectedNumbersLimitCount = gameType.numberCount
            )

            // The sort group is rebuilt with the chosen sort so the options reflect it.
            uiModel.copy(
                numbersCategoryType = numbersCategoryType,
                primarySortsGroup = statisticsSortsGroupMapper.buildSortOptions(
                    numbersCategoryType,
                    numbersSortType = numbersSortType,
                ),
                primaryNumbers = primaryNumbers,
            )
        }

        NumbersCategoryType.SECONDARY -> {
            val secondaryNumbers = buildBallList(
                numbers = statistics.secondaryNumbers,
                numbersSortType = numbersSortType,
                ballShape = gameType.pickType,
                ballType = BallType.SPECIAL_NUMBER,
                selectedNumbers = secondarySelectedNumbers,
                selectedNumbersLimitCount = gameType.bonusCount,
            )

            uiModel.copy(
                secondarySortsGroup = statisticsSortsGroupMapper.buildSortOptions(
                    numbersCategoryType,
                    numbersSortType = numbersSortType,
                ),
                secondaryNumbers = secondaryNumbers,
            )
        }
    }

}
