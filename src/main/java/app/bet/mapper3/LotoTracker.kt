/*
 * Sends analytics goals for four steps of a lottery flow, and only when the game is LOTO; other
 * games send nothing. Each method reads its goal id as an integer resource through the given
 * Context and passes it to the AnalyticsFacade's trackGoal.
 */
package app.bet.mapper3

import analytics2.AnalyticsFacade
import analytics2.LotteryGame as LotoGame
import android.content.Context
import ui.resources.R

class LotoTracker(private val context: Context, private val trackingManager: AnalyticsFacade) {
    fun trackLotoFirstStep(gameType: LotoGame) {
        if (gameType == LotoGame.LOTO) {
            // The goal id is read from resources at call time, not cached in a field.
            trackingManager.trackGoal(
                context.resources.getInteger(R.integer.loto_first_step)
            )
        }
    }

    fun trackLotoSecondStep(gameType: LotoGame) {
        if (gameType == LotoGame.LOTO) {
            trackingManager.trackGoal(
                context.resources.getInteger(R.integer.loto_second_step)
            )
        }
    }

    fun trackLotoThirdStep(gameType: LotoGame) {
        if (gameType == LotoGame.LOTO) {
            trackingManager.trackGoal(
                context.resources.getInteger(R.integer.loto_third_step)
            )
        }
    }

    fun trackLotoFourthStep(gameType: LotoGame) {
        if (gameType == LotoGame.LOTO) {
            trackingManager.trackGoal(
                context.resources.getInteger(R.integer.loto_fourth_step)
            )
        }
    }
}
