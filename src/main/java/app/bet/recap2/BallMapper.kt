/*
 * Builds and updates ball view models for a bet recap. createBall takes the background colour from
 * the game theme, using the ball field for classic numbers and LotteryGames.countDraws of the
 * theme for special ones. highlightBall returns a new list in which only the ball at one index has
 * its delay zeroed and its background made transparent.
 */
package app.bet.recap2

import app.theme2.GameThemeProvider
import app.theme2.LotteryGames
import bet.ui.model.BallUIModel
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import kotlin.time.Duration

class BallMapper(private val gameThemeProvider: GameThemeProvider) {
    fun createBall(
        gameType: RenroVan,
        ballValue: String,
        delayAnimationDuration: Duration,
        ballType: BallType
    ): BallUIModel {
        val backgroundColor = when (ballType) {
            BallType.CLASSIC_NUMBER -> gameThemeProvider.getBetGameTheme(gameType).ball
            BallType.SPECIAL_NUMBER -> LotteryGames.countDraws(gameThemeProvider.getBetGameTheme(gameType))
        }
        return BallUIModel(backgroundColor, ballValue, true, delayAnimationDuration)
    }

    fun highlightBall(currentBalls: List<BallUIModel>, animatedNumberIndex: Int?): List<BallUIModel> {
        return currentBalls.mapIndexed { index, ball ->
            if (animatedNumberIndex != null && index == animatedNumberIndex) {
                ball.copy(
                    delayAnimationDuration = Duration.ZERO,
                    backgroundAlpha = 0F
                )
            } else {
                ball
            }
        }
    }
}
