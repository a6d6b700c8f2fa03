/*
 * Maps a bet grid, optionally checked against a draw result, into ball models for display.
 * createGridModel assembles four pieces, each built by its own public method: the main balls, the
 * Loto separator colour, the special balls and the Loto option balls. Every matching step first
 * passes the draw through nullIfIncomplete. When no usable draw remains, balls default to
 * selected, so an unchecked grid shows every number highlighted.
 */
package app.bet.mapper

import app.bet.convert.extractNumbers
import app.dalderel.collectValues
import app.dalderel.nullIfIncomplete
import app.ui.R
import bet.ui.model.BallUIModel
import bet.ui.model.BallsUIModel
import app.theme2.GameThemeProvider
import app.theme2.LotteryGames
import app.game.model.GameKind
import lottery.draw.DrawNumbers
import fr.taltanix.domain.bet.data.model.bet.BetGrid

class GridModelFactory(
    private val gameThemeProvider: GameThemeProvider
) {
    fun createGridModel(
        gameType: GameKind,
        grid: BetGrid,
        matchingGrid: DrawNumbers? = null
    ): BallsUIModel {
        val numbers = createNumbers(gameType, grid = grid, matchingGrid = matchingGrid)
        val ballsColor = getLotoColor(grid)
        val specialBalls = createSpecialBalls(gameType, grid, matchingGrid)
        val lotoBalls = createClassicLotoNumbers(grid, matchingGrid)
        return BallsUIModel(
            classicNumbers = numbers,
            separator = ballsColor,
            specialNumbers = specialBalls,
            secondDrawNumbers = lotoBalls
        )
    }

    /**
     * Gives every value the same background and leaves selected unset, so each ball takes the
     * model's default.
     */
    fun createBalls(
        background: Int,
        balls: List<String>,
    ): List<BallUIModel> {
        return balls.map { number ->
            BallUIModel(
                background = background,
                value = number
            )
        }
    }

    fun createNumbers(
        gameType: GameKind,
        grid: BetGrid,
        matchingGrid: DrawNumbers? = null
    ): List<BallUIModel> {
        val validatedMatchingGrid =
            matchingGrid?.nullIfIncomplete()
        // For a SpecialChanceDraw the chance number joins the main numbers, so a grid number that
        // matches either one counts as hit.
        val combinedNumbers = validatedMatchingGrid?.let {
            when (it) {
                is DrawNumbers.ChanceDraw.SpecialChanceDraw -> it.numbers + it.chanceNumber
                else -> it.numbers
            }
        }
        // Example: grid numbers 5 and 12 checked against a complete draw containing 12 mark only
        // 12 as selected; with no draw, both are selected.
        return grid.numbers.map { number ->
            BallUIModel(
                background = gameThemeProvider.getGameTheme(
                    gameType = gameType
                ).ball,
                value = number,
                selected = combinedNumbers?.contains(number) ?: true
            )
        }
    }

    /**
     * Uses the default ball only, with no highlighting, special balls or loto option balls.
     */
    fun createSimpleGrid(grid: BetGrid): BallsUIModel {
        val numbers = grid.numbers.map { number ->
            BallUIModel(
                background = R.drawable.ball_gray,
                value = number
            )
        }
        return BallsUIModel(
            classicNumbers = numbers,
        )
    }

    fun createClassicLotoNumbers(
        grid: BetGrid,
        matchingGrid: DrawNumbers?
    ): List<BallUIModel>? {
        val validatedMatchingGrid =
            matchingGrid?.nullIfIncomplete()
        // Only a ClassicChanceDraw supplies second-draw numbers; any other draw leaves lotoNumbers
        // null, which selects every option ball.
        val lotoNumbers = validatedMatchingGrid?.let {
            when (it) {
                is DrawNumbers.ChanceDraw.ClassicChanceDraw -> it.secondDrawNumbers
                else -> null
            }
        }
        // Only classic Loto grids with the option on get option balls. They reuse the grid's main
        // numbers, drawn on the secondary Loto ball background.
        return if (grid is BetGrid.Loto.Classic && grid.isOption) {
            grid.numbers.map { number ->
                BallUIModel(
                    background = LotteryGames.lotoGameTheme().secondaryBall,
                    value = number,
                    selected = lotoNumbers?.contains(number) ?: true
                )
            }
        } else null
    }

    /**
     * Loto grids get the Loto separator between the main and the chance balls. Other games get null.
     */
    fun getLotoColor(grid: BetGrid): Int? {
        return if (grid is BetGrid.Loto) {
            LotteryGames.lotoGameTheme().chance
        } else null
    }

    fun createSpecialBalls(
        gameType: GameKind,
        grid: BetGrid,
        matchingGrid: DrawNumbers? = null
    ): List<BallUIModel>? {
        val validatedMatchingGrid =
            matchingGrid?.nullIfIncomplete()
        // Special balls are matched against the values gathered from the validated draw.
        val specialNumbers = validatedMatchingGrid?.collectValues()
        // Null when the grid yields no special numbers, in which case the model carries no special
        // balls.
        return grid.extractNumbers()?.map { number ->
            BallUIModel(
                background = LotteryGames.countDraws(
                    gameThemeProvider.getGameTheme(
                        gameType = gameType
                    )
                ),
                value = number,
                selected = specialNumbers?.contains(number) ?: true
            )
        }
    }
}
