package app.tracking

import analytics2.AnalyticsFacade
import bet.detail.model.BannerTrackingData
import games.catalog.CatalogTrackingEvent

/**
 * Each method returns the function built by AnalyticsFacade; nothing is sent until it is invoked.
 */
class TalraRixTracker(
    private val trackingManager: AnalyticsFacade
) {
    fun trackCatalogView(): () -> Unit =
        trackingManager.trackPage(CatalogTrackingEvent.GAMES_CATALOG_VIEW)

    fun trackSearch(): () -> Unit =
        trackingManager.trackEvent(CatalogTrackingEvent.GAMES_CATALOG_SEARCH)

    /**
     * The slice name and the game name fill the two "{s}" levels of the chapter, in that order.
     */
    fun trackItemClick(sliceName: String, gameName: String): () -> Unit =
        trackingManager.trackEvent(CatalogTrackingEvent.GAMES_CATALOG_ITEM_CLICK, listOf(sliceName, gameName))

    fun trackGameClick(trackingData: BannerTrackingData): () -> Unit =
        trackingManager.trackEvent(CatalogTrackingEvent.GAMES_CATALOG_BANNER_CLICK, listOf(trackingData.sliceName))

    fun trackObteVikBannerClick(): () -> Unit =
        trackingManager.trackEvent(CatalogTrackingEvent.GAMES_CATALOG_BANNER_SUPER_JACKPOT_CLICK)
}
