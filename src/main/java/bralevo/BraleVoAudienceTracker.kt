/*
 * Returns the analytics facade's audience-tracking action for a given BraleVoScreen, without
 * invoking it.
 */
package bralevo

import analytics2.AnalyticsFacade
import app.receipt.scan2.BraleVoScreen

class BraleVoAudienceTracker(
    private val trackingManager: AnalyticsFacade,
) {
    fun getAudienceTrackingAction(braleVoAudienceTrackingEnum: BraleVoScreen): () -> Unit {
        return trackingManager.trackAudience(braleVoAudienceTrackingEnum)
    }
}
