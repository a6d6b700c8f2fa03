/*
 * Wraps AnalyticsFacade.trackScreen to produce screen-tracking callbacks for four draw result
 * preview screens, each tagged with the analytics game type. Every method returns what trackScreen
 * returns, and DrawResultMapper stores or invokes that as a () -> Unit callback, so nothing is
 * recorded until the callback runs.
 */
package app.bet.grid3

import analytics2.AnalyticsFacade
import analytics2.LotteryGame
import drawresult.DrawGameType2
import drawresult.DrawResultScreen
import drawresult.toApiKey

class DrawResultTrackingModelMapper(
    private val trackingModelMapper: AnalyticsFacade
) {
    /**
     * Only this event passes extra data, namely the selected draw type's API key.
     */
    fun drawSelectorTracking(
        drawSelectorType: DrawGameType2,
        gameType: LotteryGame
    ) = trackingModelMapper.trackScreen(
        screen = DrawResultScreen.DRAW_RESULT_DRAW_SELECTOR,
        game = gameType,
        additionalData = listOf(drawSelectorType.toApiKey())
    )

    fun drawResultViewTracking(gameType: LotteryGame) =
        trackingModelMapper.trackScreen(
            screen = DrawResultScreen.DRAW_RESULT_VIEW,
            game = gameType
        )

    fun drawResultRanksTracking(gameType: LotteryGame) =
        trackingModelMapper.trackScreen(
            screen = DrawResultScreen.DRAW_RESULT_RANKS,
            game = gameType
        )

    fun drawResultTimelineTracking(gameType: LotteryGame) =
        trackingModelMapper.trackScreen(
            screen = DrawResultScreen.DRAW_RESULT_TIMELINE,
            game = gameType
        )
}
