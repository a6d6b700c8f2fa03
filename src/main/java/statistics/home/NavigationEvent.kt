package statistics.home

import lottery.statistics.GameType

/**
 * Only OpenDetails carries data. DisplayScreen is the one case with no counterpart in
 * HomeNavigationEvent.
 */
sealed class NavigationEvent {

    data object DisplayScreen : NavigationEvent()

    data object Login : NavigationEvent()

    data object Register : NavigationEvent()

    data object Purse : NavigationEvent()

    data object Back : NavigationEvent()

    data class OpenDetails(val gameType: GameType) : NavigationEvent()
}
