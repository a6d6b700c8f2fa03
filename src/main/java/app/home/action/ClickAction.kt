/*
 * Sealed set of home events, each carrying what its handler needs: a route plus tracking data for
 * tile and banner taps, game identifiers for a long press, a game type for quick flash, or banner
 * tracking data for display.
 */
package app.home.action

import app.betting.model.GameType
import bet.detail.model.BannerTrackingData
import bet.detail.model.TileTrackingData

sealed class ClickAction {
    data class TileClick(val route: String, val trackingData: TileTrackingData) : ClickAction()
    data class BannerClick(val route: String, val trackingData: BannerTrackingData) : ClickAction()
    data class TileLongClick(val gameType: GameType, val gameCode: String, val offerCode: String) : ClickAction()
    data class DisplayBanner(val trackingData: List<BannerTrackingData>) : ClickAction()
    data class BannerObteVikClick(val route: String, val trackingData: BannerTrackingData) : ClickAction()
    data class BannerQuickFlashClick(val gameType: GameType) : ClickAction()
}
