package app.pack

import analytics2.AnalyticsFacade
import draw.DrawAnalyticsPage
import app.tracking5.TrackingEvent

class PackTracker(
    private val trackingManager: AnalyticsFacade
) {
    /**
     * Page view for the pack list, logged with the creation-screen page and the pack_tirage grid
     * type.
     */
    fun trackCreation() =
        trackingManager.trackPage(
            page = DrawAnalyticsPage.CREATION_SCREEN,
            type = "pack_tirage",
            name = "tirage",
            navigationDetails = mapOf(
                "type_grille" to "pack_tirage"
            ),
            trackingEvent = TrackingEvent.PACKS_LIST,
            parameters = mapOf("step" to "choix_num")
        )

    /**
     * Only the clicked pack id is sent, as a single page entry.
     */
    fun trackPackClick(packId: String) =
        trackingManager.trackPageEntries(
            page = DrawAnalyticsPage.CLICK_PACK,
            pageEntries = listOf(packId)
        )
}
