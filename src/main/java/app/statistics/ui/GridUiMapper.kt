package app.statistics.ui

import bet.ui.model.BallUIModel
import bet.ui.model.BallsUIModel
import app.numbers.screen.StatisticsFooterUiModel
import app.numbers.screen.NumbersCategoryType
import lottery.statistics.GameType
import app.theme2.LotteryGames
import game.mapping2.getBonusCount
import game.mapping2.getMaxValue
import game.mapping2.getNumberCount
import game.mapping2.getPrimaryBallColor

class GridUiMapper {

    fun createEmptyGrid(gameType: GameType): StatisticsFooterUiModel {
        val numberCount = gameType.getNumberCount()
        val bonusCount = gameType.getBonusCount()

        // Each slot starts as the "--" placeholder, so the footer shows the game's full ball count
        // before any pick.
        val ballList = List(numberCount) { "--" }
        val bonusBallList = List(bonusCount) { "--" }

        // An empty grid is never playable.
        return StatisticsFooterUiModel(
            balls = BallsUIModel(
                classicNumbers = ballList.map { BallUIModel(gameType.getPrimaryBallColor(), it) },
                separator = if(gameType == GameType.LOTO) LotteryGames.pairGame.maxValue() else null,
                specialNumbers = bonusBallList.map { BallUIModel(gameType.getMaxValue(), it) },
            ),
            isPlayable = false,
        )
    }

    /**
     * The slot count comes from the existing model, not from selectedNumbers. Extra numbers are
     * dropped and missing ones show "--". For example, 5 slots with [12, 3] give 3, 12, --, --,
     * --.
     */
    fun updateGridNumbers(
        uiModel: StatisticsFooterUiModel,
        numbersCategoryType : NumbersCategoryType,
        selectedNumbers: List<Int>,
        isPlayable: Boolean,
    ) : StatisticsFooterUiModel {
        // The grid shows the selected numbers in ascending order
        val newBallList = selectedNumbers.sorted()

        // Only the balls of the given category change; the other row keeps its values.
        return uiModel.copy(
            balls = when(numbersCategoryType){
                NumbersCategoryType.PRIMARY -> uiModel.balls.copy(
                    classicNumbers = uiModel.balls.classicNumbers.mapIndexed { index, ball ->
                        ball.copy(value = newBallList.getOrNull(index)?.toString() ?: "--")
                    }
                )
                // specialNumbers may be null, and then it stays null.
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
