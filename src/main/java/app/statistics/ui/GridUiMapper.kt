/*
 * Builds and updates the footer grid shown under the statistics. createEmptyGrid makes placeholder
 * balls sized by the game's number and bonus counts, and updateGridNumbers later fills those fixed
 * slots with a sorted selection. Both return new models, so callers must keep the result.
 */
package app.statistics.ui

import bet.ui.model.BallUIModel
import bet.ui.model.BallsUIModel
import app.numbers.screen.StatisticsFooterUIModel
import app.numbers.screen.NumbersCategoryType
import lottery.statistics.GameType
import app.theme2.LotteryGames
import game.mapping2.bonusCount
import game.mapping2.maxValue
import game.mapping2.numberCount
import game.mapping2.primaryBallColor

class GridUiMapper {

    fun createEmptyGrid(gameType: GameType): StatisticsFooterUIModel {
        val numberCount = gameType.numberCount
        val bonusCount = gameType.bonusCount

        // Each empty slot shows "--", and the slot count set here fixes how many numbers the
        // footer can display.
        val ballList = List(numberCount) { "--" }
        val bonusBallList = List(bonusCount) { "--" }

        // The grid starts not playable, and only updateGridNumbers changes the flag.
        return StatisticsFooterUIModel(
            balls = BallsUIModel(
                classicNumbers = ballList.map { BallUIModel(gameType.primaryBallColor, it) },
                separator = if(gameType == GameType.LOTO) LotteryGames.lotoGameTheme().chance else null,
                specialNumbers = bonusBallList.map { BallUIModel(gameType.maxValue, it) },
            ),
            isPlayable = false,
        )
    }

    fun updateGridNumbers(
        uiModel: StatisticsFooterUIModel,
        numbersCategoryType : NumbersCategoryType,
        selectedNumbers: List<Int>,
        isPlayable: Boolean,
    ) : StatisticsFooterUIModel {
        // The grid shows the selected numbers in ascending order
        val newBallList = selectedNumbers.sorted()

        return uiModel.copy(
            balls = when(numbersCategoryType){
                // Slots are filled by index from the sorted list, and the slot count never
                // changes. With five slots and [12, 3], the values become 3, 12, --, --, --, and
                // selections beyond the last slot are dropped.
                NumbersCategoryType.PRIMARY -> uiModel.balls.copy(
                    classicNumbers = uiModel.balls.classicNumbers.mapIndexed { index, ball ->
                        ball.copy(value = newBallList.getOrNull(index)?.toString() ?: "--")
                    }
                )
                // If the model has no special numbers, the list stays null.
                NumbersCategoryType.SECONDARY -> uiModel.balls.copy(
                    specialNumbers = uiModel.balls.specialNumbers?.mapIndexed { index, ball ->
                        ball.copy(value = newBallList.getOrNull(index)?.toString() ?: "--")
                    }
                )
            },
            isPlayable = isPlayable
        )
    }
    companion object
}
