/*
 * Chooses an interest audience event and returns the facade's tracking action for it.
 */
package statistics.tracking

import analytics2.AnalyticsFacade
import statistics.home.StatisticsInterestEvent

class InterestTracker(private val trackingManager: AnalyticsFacade) {

    fun trackViewInterest(userAlreadyClicked: Boolean): () -> Unit {
        // Users who already clicked get the clicked variant of the view event.
        val event = if (userAlreadyClicked) StatisticsInterestEvent.STATISTICS_INTEREST_VIEW_CLICKED else StatisticsInterestEvent.STATISTICS_INTEREST_VIEW
        return trackingManager.trackAudience(audience = event)
    }

    fun trackNotifyClicked():  () -> Unit =
        trackingManager.trackAudience(
            audience = StatisticsInterestEvent.STATISTICS_INTEREST_NOTIFY_CLICKED
        )
}
