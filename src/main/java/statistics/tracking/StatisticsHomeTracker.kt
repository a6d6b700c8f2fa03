package statistics.tracking

import analytics2.AnalyticsFacade
import analytics2.LotteryGame
import app.tracking5.TrackingEvent
import statistics.home.StatisticsHomeEvent

class StatisticsHomeTracker(private val trackingManager: AnalyticsFacade) {

    /**
     * Each method returns the facade's () -> Unit rather than Unit, so callers get a lambda to
     * invoke or pass on.
     */
    fun trackView(): () -> Unit = trackingManager.trackEvent(
        event = StatisticsHomeEvent.STATISTICS_HOME_VIEW,
        originName = TrackingEvent.STATISTICS_HOME
    )

    /**
     * Login and registration opens are audience events and carry no origin name.
     */
    fun trackOpenLogin(): () -> Unit =
        trackingManager.trackAudience(
            audienceEvent = StatisticsHomeEvent.STATISTICS_HOME_OPEN_LOGIN
        )

    fun trackOpenRegistration(): () -> Unit =
        trackingManager.trackAudience(
            audienceEvent = StatisticsHomeEvent.STATISTICS_HOME_OPEN_REGISTRATION
        )

    fun trackOpenDetail(gameType: LotteryGame): () -> Unit =
        trackingManager.trackGame(
            event = StatisticsHomeEvent.STATISTICS_HOME_OPEN_DETAIL,
            game = gameType
        )
}
