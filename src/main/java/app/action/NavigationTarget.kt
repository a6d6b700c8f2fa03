/*
 * Because the class is sealed, a when over these ten targets can be exhaustive without an else
 * branch; seven are data objects with no payload, and three data classes carry a game type, route
 * or URL.
 */
package app.action

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

sealed class NavigationTarget {
    data object BetHistory : NavigationTarget()
    data object Payment : NavigationTarget()
    data object Login : NavigationTarget()
    data object BetRecap : NavigationTarget()
    data object Exit : NavigationTarget()
    data object BetLimitInitializer : NavigationTarget()
    data object OpenAppReview : NavigationTarget()
    data object JalvaRel : NavigationTarget()
    data class JalvaRelCurrentDetails(val gameType: KNGameTypeEnum) : NavigationTarget()
    data class OpenCrossSellItem(val route: String) : NavigationTarget()

    data class WebView2(val url: String) : NavigationTarget()
}
