package raffle.ui

import app.theme2.GameThemeProvider
import app.theme2.classicLoto
import app.theme2.dailyGame
import app.theme2.getCountDraws
import app.theme2.instantGame
import app.theme2.pairGame
import app.theme2.quickGame
import bet.ui.model.BallUIModel
import bet.ui.model.BallsUIModel
import draw.code.gameCode
import draw.type.mapping.sortedByVersion
import lottery.draw.AmigoDrawResult
import lottery.draw.BaseDrawResult
import lottery.draw.CrescendoDrawResult
import lottery.draw.DrawResult2
import lottery.draw.EdmsDrawResult
import lottery.draw.EumlDrawResult
import lottery.draw.KenoDrawResult

/**
 * Turns each draw result kind into ball UI models. Every number list is ordered with
 * sortedByVersion before it is mapped.
 */
class DrawResultItemsMapper(
    private val gameThemeProvider: GameThemeProvider
) {

    fun mapDrawResult(drawResult: BaseDrawResult): BallsUIModel {
        // The when is used as an expression with no else, so a new BaseDrawResult subtype needs
        // its own branch here or the code will not compile.
        return when (drawResult) {
            is DrawResult2.SpecialDrawResult -> {
                // Special and classic results share the pair game sign colour and the same single
                // special ball. Only classic adds extra numbers.
                BallsUIModel(
                    classicNumbers = buildItemList(drawResult),
                    sign = pairGame.signColor,
                    specialNumbers = buildSingleItem(drawResult)
                )
            }
            is DrawResult2.ClassicDrawResult -> {
                BallsUIModel(
                    classicNumbers = buildItemList(drawResult),
                    sign = pairGame.signColor,
                    specialNumbers = buildSingleItem(drawResult),
                    extraNumbers = drawResult.grid.extraNumbers
                        .sortedByVersion()
                        .map {
                            // Extra balls take the pair game's extra size, not the per-game size
                            // from gameThemeProvider.
                            BallUIModel(
                                size = pairGame.extraBallSize,
                                label = it,
                                true
                            )
                        }
                )
            }
            is AmigoDrawResult -> {
                // Amigo and Euml can have several special numbers, each sorted and shown. Edms and
                // Crescendo always show exactly one.
                BallsUIModel(
                    classicNumbers = buildItemList(drawResult),
                    specialNumbers = drawResult.grid.specialNumbers
                        .sortedByVersion()
                        .map {
                            BallUIModel(
                                size = classicLoto.specialBallSize,
                                label = it,
                                true
                            )
                        }
                )
            }
            is EdmsDrawResult -> {
                // The single special number is wrapped in a one-item list, sized by the instant
                // game theme.
                BallsUIModel(
                    classicNumbers = buildItemList(drawResult),
                    specialNumbers = listOf(
                        BallUIModel(
                            size = instantGame.specialBallSize,
                            label = drawResult.grid.specialNumber,
                            true
                        )
                    )
                )

            }
            is EumlDrawResult -> {
                BallsUIModel(
                    classicNumbers = buildItemList(drawResult),
                    specialNumbers = drawResult.grid.specialNumbers
                        .sortedByVersion()
                        .map {
                            BallUIModel(
                                size = quickGame.specialBallSize,
                                label = it,
                                true
                            )
                        }
                )
            }
            is KenoDrawResult -> {
                // Keno shows only the main numbers, with no special or extra balls.
                BallsUIModel(classicNumbers = buildItemList(drawResult))
            }
            is CrescendoDrawResult -> {
                BallsUIModel(
                    classicNumbers = buildItemList(drawResult),
                    specialNumbers = listOf(
                        BallUIModel(
                            size = dailyGame.specialBallSize,
                            label = drawResult.grid.specialNumber,
                            true
                        )
                    )
                )
            }
        }
    }

    /**
     * Size comes from the result's game code, so all main balls of one draw share one size.
     */
    private fun buildItemList(drawResult: BaseDrawResult): List<BallUIModel> {
        return drawResult.grid.numbers
            .sortedByVersion()
            .map {
                BallUIModel(
                    size = gameThemeProvider.getBallSize(drawResult.gameCode),
                    label = it,
                    true
                )
            }
    }

    /**
     * Always yields exactly one ball, built from the single special number. Its size comes from
     * getCountDraws on the draw theme, not from getBallSize.
     */
    private fun buildSingleItem(drawResult: DrawResult2): List<BallUIModel> {
        return listOf(
            BallUIModel(
                size = gameThemeProvider.getDrawGameTheme(drawResult.gameCode)
                    .getCountDraws(),
                label = drawResult.grid.specialNumber,
                true
            )
        )
    }
}
