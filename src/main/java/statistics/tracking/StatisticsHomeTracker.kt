/*
 * Supplies tracking actions for the statistics home screen. Each method asks the analytics facade
 * for a () -> Unit and returns it without invoking it, so callers decide when the event fires.
 */
package statistics.tracking

import analytics2.AnalyticsFacade
import analytics2.LotteryGame
import app.tracking5.TrackingEvent
import statistics.home.StatisticsHomeEvent

class StatisticsHomeTracker(private val trackingManager: AnalyticsFacade) {

    /**
     * The view event pairs an audience event with a batch event.
     */
    fun trackView(): () -> Unit = trackingManager.buildBatchEvent(
        audience = StatisticsHomeEvent.STATISTICS_HOME_VIEW,
        batchEvent = TrackingEvent.STATISTICS_HOME
    )

    fun trackOpenLogin(): () -> Unit =
        trackingManager.trackAudience(
            audience = StatisticsHomeEvent.STATISTICS_HOME_OPEN_LOGIN
        )

    fun trackOpenRegistration(): () -> Unit =
        trackingManager.trackAudience(
            audience = StatisticsHomeEvent.STATISTICS_HOME_OPEN_REGISTRATION
        )

    /**
     * Opening a detail tags the audience event with the chosen game.
     */
    fun trackOpenDetail(gameType: LotteryGame): () -> Unit =
        trackingManager.buildGameEvent(
            audience = StatisticsHomeEvent.STATISTICS_HOME_OPEN_DETAIL,
            gameType = gameType
        )
}
