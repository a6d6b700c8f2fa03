/*
 * Turns post-registration banner interactions into calls on the injected analytics facade: a page
 * view, an audience hit for a catalog click, and audience properties for a game click. Each method
 * hands back the facade's () -> Unit result unchanged.
 */
package app.factory3

import analytics2.AnalyticsFacade
import app.util5.toAnalyticsParams
import bet.detail.model.BannerTrackingData
import postregistration2.PostRegistrationEvent

class PostRegistrationBannerTracking(
    private val trackingManager: AnalyticsFacade,
) {
    fun trackView(): () -> Unit = trackingManager.trackPage(page = PostRegistrationEvent.POST_REGISTRATION_VIEW)

    fun trackCatalogClick(): () -> Unit = trackingManager.trackAudience(audience = PostRegistrationEvent.POST_REGISTRATION_BANNER_CATALOG_CLICK)

    fun trackGameClick(trackingData: BannerTrackingData): () -> Unit {
        // Custom properties come from the banner tracking data itself and are sent next to the
        // optional game-name label.
        val props = trackingData.toAnalyticsParams()
        // The labels are null when there is no game name, otherwise a one-item list.
        return trackingManager.trackAudienceProperties(
            audience = PostRegistrationEvent.POST_REGISTRATION_BANNER_GAME_CLICK,
            labels = trackingData.gameName?.let { listOf(it) },
            customProperties = props
        )
    }
}
