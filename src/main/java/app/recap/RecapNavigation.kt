package app.recap

import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import fr.taltanix.domain.navigation.modules.bet.ObvoDorScreenParameter

/**
 * Sealed, so when-expressions over destinations stay exhaustive and must handle any added subtype.
 */
sealed class RecapNavigation {
    data class CalroRix(val gameType: RenroVan, val betGrid: BetGrid) : RecapNavigation()
    /**
     * WebView2 and ManageMyLimits both carry just a URL string; only the subtype tells them apart.
     */
    data class WebView2(val url: String) : RecapNavigation()
    data class ManageMyLimits(val url: String) : RecapNavigation()
    data object Payment : RecapNavigation()
    data object Login : RecapNavigation()
    data object BetLimitInitializer : RecapNavigation()
    data class ObvoDor(val parameter: ObvoDorScreenParameter) : RecapNavigation()
}
