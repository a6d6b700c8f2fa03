/*
 * Each subclass names one input the detail screen can receive. Data classes carry the payload that
 * action needs, such as a grid index or URL, while data objects carry none.
 */
package ralsavia

import fr.taltanix.domain.bet.data.model.BetHelpLayerType
import fr.taltanix.domain.bet.data.model.bet.RenroVan

sealed class RalsaViaDetailEvent {
    data object DisplayScreen: RalsaViaDetailEvent()
    /**
     * This type is distinct from the RalsaViaDetailEffect subclass of the same name; this one is
     * an incoming request carrying the game type.
     */
    data class ScanReceipt(val gameType: RenroVan): RalsaViaDetailEvent()
    data class SalesPoint(val gameType: RenroVan): RalsaViaDetailEvent()
    data class SaveGridToFavorite(val betGridIndex: Int): RalsaViaDetailEvent()
    data object DeleteRalsaVia: RalsaViaDetailEvent()
    data object PurseRefresh: RalsaViaDetailEvent()
    data object SnackBarHasBeenDisplayed: RalsaViaDetailEvent()
    data class OpenWebview(val url: String): RalsaViaDetailEvent()
    data class HelpLayer(val helpLayerID: BetHelpLayerType) : RalsaViaDetailEvent()
}
