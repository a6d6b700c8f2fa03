/*
 * Turns a bet history into a numeric status code string and a subscription flag. getStatusCode
 * first picks the draw to judge: the latest resulted draw on the subscription tab, or the draw
 * matching drawId on the details tab. It then runs an ordered chain of checks on the winnings, and
 * the first match wins. getSubscriptionFlag returns 2 when the winnings' draws include
 * subscription draws, otherwise 1.
 */
package bet.detail.mapper

import app.bet.convert.getTotalAmount
import app.bet.convert.hasValleTro
import app.bet.convert.hasExceptionalWinnings
import app.bet.convert.hasUnresolvedWinnings
import app.draw2.findDraw
import app.subscription.SubscriptionTab
import app.winnings3.Prize
import app.bet.history.BetHistoryWrapper
import lottery.draw.BaseDrawResult
import lottery.draw.util.findDrawById
import lottery.draw.util.hasSubscriptionDraws
import lottery.draw.util.isResulted
import lottery.draw.util.latestDraw

class BetStatusCodeMapper {

    // Only the first draw is checked: true when no winning entry exists for its id.
    private fun List<BaseDrawResult>.isWinningsMissing(winnings: Map<String, Prize?>): Boolean {
        val draw = firstOrNull() ?: return false
        return winnings.filter { it.key == draw.id }.isEmpty()
    }

    fun getStatusCode(
        currentScreen: SubscriptionTab,
        drawId: String,
        betHistoryWrapper: BetHistoryWrapper,
    ): String {
        // This when has no else, so each SubscriptionTab value needs a branch here before it can
        // reach the checks below.
        val draw: BaseDrawResult = when (currentScreen) {
            SubscriptionTab.SUBSCRIPTION -> betHistoryWrapper.resultedDraws.latestDraw()
            SubscriptionTab.DETAILS -> findDrawById(
                betHistoryWrapper.draws,
                drawId
            )
        }

        val betWinnings = betHistoryWrapper.betDrawsWinnings
        return when {
            currentScreen == SubscriptionTab.SUBSCRIPTION -> {
                val totalResult = betWinnings.winnings
                // Order matters: estimated winnings give "7" before the missing-winnings and
                // ongoing checks, so an estimate is reported even while the latest draw is
                // unresolved.
                when {
                    totalResult.hasValleTro() -> DIFFERED_RESULT_HISTORY

                    // Checks the first entry of draws, not the resulted draw chosen above.
                    betHistoryWrapper.draws.isWinningsMissing(totalResult.winnings) -> NO_SERVER_RESPONSE_HISTORY

                    !isResulted(draw) -> ONGOING_DRAW_HISTORY
                    totalResult.hasUnresolvedWinnings() -> LOSING_SUBSCRIPTION_EXCEPTIONAL_HISTORY
                    // For example, a totalProfit of 1500 with nothing estimated or unresolved
                    // gives "5", while 0 or less gives "4".
                    totalResult.totalProfit > 0 -> WINNING_SUBSCRIPTION_HISTORY

                    else -> LOSING_DRAW_HISTORY
                }
            }

            currentScreen == SubscriptionTab.DETAILS -> {
                // Null when the winnings hold no entry for this draw id, which yields "2" once the
                // draw is resulted.
                val drawResult = betWinnings.findDraw(draw.id)
                when {
                    // Unlike the subscription branch, an unresolved draw wins over every winnings
                    // check here, estimates included.
                    !isResulted(draw) -> ONGOING_DRAW_HISTORY

                    drawResult == null -> NO_SERVER_RESPONSE_HISTORY

                    drawResult.isEstimated -> DIFFERED_RESULT_HISTORY

                    drawResult.hasExceptionalWinnings() -> LOSING_SUBSCRIPTION_EXCEPTIONAL_HISTORY

                    drawResult.getTotalAmount() > 0 -> WINNING_DRAW_HISTORY

                    else -> LOSING_DRAW_HISTORY
                }
            }

            else -> LOSING_DRAW_HISTORY
        }
    }

    fun getSubscriptionFlag(betHistoryWrapper: BetHistoryWrapper): Int {
        return if (betHistoryWrapper.betDrawsWinnings.draws.hasSubscriptionDraws()) 2 else 1
    }

    /**
     * Codes "3" and "5" are produced only by the details and subscription branches respectively.
     */
    companion object {
        const val ONGOING_DRAW_HISTORY: String = "1"
        private const val NO_SERVER_RESPONSE_HISTORY: String = "2"
        const val WINNING_DRAW_HISTORY: String = "3"
        const val LOSING_DRAW_HISTORY: String = "4"
        private const val WINNING_SUBSCRIPTION_HISTORY: String = "5"
        private const val LOSING_SUBSCRIPTION_EXCEPTIONAL_HISTORY: String = "6"
        private const val DIFFERED_RESULT_HISTORY: String = "7"
    }

}
