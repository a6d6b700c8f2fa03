package drawhistorytracking

import analytics2.AnalyticsFacade
import analytics2.LotteryGame
import drawresults.tracking.DrawResultsTracking

/**
 * Tracking of the results history screen: its display, with the game filling the page's {g}.
 */
class TrackingMapper(
    private val trackingManager: AnalyticsFacade,
) {

    fun map(gameType: LotteryGame): () -> Unit =
        trackingManager.trackGameIndexes(DrawResultsTracking.HISTORY, gameType)
}
