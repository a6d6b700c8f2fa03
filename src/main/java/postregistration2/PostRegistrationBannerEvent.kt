/*
 * Closed set of display and click events raised by the post-registration banner screen.
 */
package postregistration2

import banner2.GameType
import bet.detail.model.BannerTrackingData

sealed class PostRegistrationBannerEvent {
    data object DisplayScreen : PostRegistrationBannerEvent()
    data object CatalogBannerClick : PostRegistrationBannerEvent()
    /**
     * Carries the clicked game's type together with its banner tracking data.
     */
    data class BannerGameClick(val gameType: GameType, val trackingData: BannerTrackingData) : PostRegistrationBannerEvent()
}
