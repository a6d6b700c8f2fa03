/*
 * Turns a draw result into the ball rows the UI shows. `mapDrawResult` picks a case by the
 * result's concrete type, and every case fills the main row through `buildItemList`, whose ball
 * background depends on the draw's game type via `gameThemeProvider`. Most cases add a special row
 * drawn with a fixed game-theme ball, while special and classic Loto results use
 * `buildSingleItem`'s per-game theme. Number lists are ordered with `sortedByVersion` before
 * mapping, and every ball is built with true as its third argument.
 */
package raffle.ui

import app.theme2.GameThemeProvider
import app.theme2.LotteryGames.classicLoto
import app.theme2.LotteryGames.dailyGame
import app.theme2.LotteryGames.countDraws
import app.theme2.LotteryGames.instantGame
import app.theme2.LotteryGames.pairGame
import app.theme2.LotteryGames.quickGame
import bet.ui.model.BallUIModel
import bet.ui.model.BallsUIModel
import lottery.draw.util.DrawUtils
import draw.type.mapping.sortedByVersion
import lottery.draw.AmigoDrawResult
import lottery.draw.BaseDrawResult
import lottery.draw.CrescendoDrawResult
import lottery.draw.DrawResult2
import lottery.draw.EdmsDrawResult
import lottery.draw.EumlDrawResult
import lottery.draw.KenoDrawResult

class DrawResultItemsMapper(
    private val gameThemeProvider: GameThemeProvider
) {

    /**
     * Keno yields only the main row, every other type also sets `specialNumbers`, and only classic
     * Loto fills `secondDrawNumbers`. The special and classic cases rely on the smart cast to
     * `DrawResult2` that `buildSingleItem` requires.
     */
    fun mapDrawResult(drawResult: BaseDrawResult): BallsUIModel {
        return when (drawResult) {
            is DrawResult2.SpecialDrawResult -> {
                // Special and classic results share the Loto chance separator and the same single
                // special ball. Only classic adds extra numbers.
                BallsUIModel(
                    classicNumbers = buildItemList(drawResult),
                    separator = classicLoto.chance,
                    specialNumbers = buildSingleItem(drawResult)
                )
            }
            is DrawResult2.ClassicDrawResult -> {
                // The second-draw numbers are sorted with `sortedByVersion`, the same way as the
                // main grid, before each becomes a ball.
                BallsUIModel(
                    classicNumbers = buildItemList(drawResult),
                    separator = classicLoto.chance,
                    specialNumbers = buildSingleItem(drawResult),
                    secondDrawNumbers = drawResult.grid.secondDrawNumbers
                        .sortedByVersion()
                        .map {
                            // Extra balls take the Loto theme's secondary ball, not the per-game ball
                            // from gameThemeProvider.
                            BallUIModel(
                                background = classicLoto.secondaryBall,
                                value = it,
                                true
                            )
                        }
                )
            }
            is AmigoDrawResult -> {
                // Amigo passes no separator, so it is left to `BallsUIModel`'s default. Its
                // special numbers are sorted and each one takes `quickGame.yellowBall`.
                BallsUIModel(
                    classicNumbers = buildItemList(drawResult),
                    specialNumbers = drawResult.grid.specialNumbers
                        .sortedByVersion()
                        .map {
                            BallUIModel(
                                background = quickGame.yellowBall,
                                value = it,
                                true
                            )
                        }
                )
            }
            is EdmsDrawResult -> {
                // The single special number is wrapped in a one-item list, drawn with the Eurodreams
                // game theme's dream ball.
                BallsUIModel(
                    classicNumbers = buildItemList(drawResult),
                    specialNumbers = listOf(
                        BallUIModel(
                            background = dailyGame.dreamBall,
                            value = drawResult.grid.dreamNumber,
                            true
                        )
                    )
                )

            }
            is EumlDrawResult -> {
                // Like Amigo, Euml passes no separator. Its star numbers are sorted and each gets
                // `instantGame.starBall`.
                BallsUIModel(
                    classicNumbers = buildItemList(drawResult),
                    specialNumbers = drawResult.grid.starNumbers
                        .sortedByVersion()
                        .map {
                            BallUIModel(
                                background = instantGame.starBall,
                                value = it,
                                true
                            )
                        }
                )
            }
            is KenoDrawResult -> {
                // No special or second-draw row is set, only the sorted main numbers.
                BallsUIModel(classicNumbers = buildItemList(drawResult))
            }
            is CrescendoDrawResult -> {
                // The single letter becomes a one-item special row with `pairGame.letterBall`;
                // there is nothing to sort.
                BallsUIModel(
                    classicNumbers = buildItemList(drawResult),
                    specialNumbers = listOf(
                        BallUIModel(
                            background = pairGame.letterBall,
                            value = drawResult.grid.letter,
                            true
                        )
                    )
                )
            }
        }
    }

    /**
     * Used by every case in `mapDrawResult`. It reads `grid.numbers`, orders them with
     * `sortedByVersion` and gives each ball the background `getBallSize` returns for
     * `DrawUtils.gameType` of the result, so all main balls of one draw share that background. An
     * empty grid yields an empty list.
     */
    private fun buildItemList(drawResult: BaseDrawResult): List<BallUIModel> {
        return drawResult.grid.numbers
            .sortedByVersion()
            .map {
                BallUIModel(
                    background = gameThemeProvider.getBallSize(DrawUtils.gameType(drawResult)),
                    value = it,
                    true
                )
            }
    }

    /**
     * Always returns exactly one ball holding `grid.chanceNumber`. Its background is `countDraws`
     * applied to the draw game theme for the result's game type, so it follows the per-game theme,
     * unlike the fixed backgrounds of the other special rows.
     */
    private fun buildSingleItem(drawResult: DrawResult2): List<BallUIModel> {
        return listOf(
            BallUIModel(
                background = gameThemeProvider.getDrawGameTheme(DrawUtils.gameType(drawResult))
                    .countDraws(),
                value = drawResult.grid.chanceNumber,
                true
            )
        )
    }
}
