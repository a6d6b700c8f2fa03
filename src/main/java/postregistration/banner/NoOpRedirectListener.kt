/*
 * Tile click callback taking a redirect URL and tracking data; ignores both.
 */
package postregistration.banner

import bet.detail.model.TileTrackingData

internal object NoOpRedirectListener : (String, TileTrackingData) -> Unit {
    override fun invoke(redirectUrl: String, tileTrackingData: TileTrackingData) {}
}
