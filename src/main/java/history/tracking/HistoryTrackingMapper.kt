/*
 * Maps history screen views and touches to audience tracking on the analytics facade, choosing the
 * HistoryPage entry for each and returning the function that trackAudience gives back.
 */
package history.tracking

import analytics2.AnalyticsFacade

class HistoryTrackingMapper(
    private val trackingModelMapper: AnalyticsFacade
) {

    /**
     * The when is exhaustive over the sealed class, so a new touch type must get a branch here.
     */
    fun mapTouch(historyTouchTracking: HistoryTouchTracking): () -> Unit = when (historyTouchTracking) {
        HistoryTouchTracking.Login -> trackingModelMapper.trackAudience(
            HistoryPage.HISTORY_LOGIN
        )
        HistoryTouchTracking.Register -> trackingModelMapper.trackAudience(
            HistoryPage.HISTORY_REGISTER
        )
    }

    fun historyPage(): () -> Unit = trackingModelMapper.trackAudience(HistoryPage.HISTORY)
}
