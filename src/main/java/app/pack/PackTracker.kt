/*
 * Sends analytics for the pack list through the facade: one batch event for the creation screen
 * tagged as a draw pack at the number-choice step, and a page hit labeled with the pack id when a
 * pack is tapped. Each method returns whatever the facade call returns.
 */
package app.pack

import analytics2.AnalyticsFacade
import draw.DrawAnalyticsPage
import app.tracking5.TrackingEvent

class PackTracker(
    private val trackingManager: AnalyticsFacade
) {
    fun trackCreation() =
        trackingManager.buildBatchEvent(
            audience = DrawAnalyticsPage.CREATION_SCREEN,
            customProperties = mapOf(
                "type_grille" to "pack_tirage"
            ),
            batchEvent = TrackingEvent.PACKS_LIST,
            batchAttributes = mapOf("step" to "choix_num")
        )

    fun trackPackClick(packId: String) =
        trackingManager.trackPageWithLabels(
            page = DrawAnalyticsPage.CLICK_PACK,
            labels = listOf(packId)
        )
}
