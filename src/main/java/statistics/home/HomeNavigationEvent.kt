package statistics.home

import lottery.statistics.GameType

/**
 * Navigation requests from the statistics home. Only OpenDetails carries data: its game type.
 */
internal sealed class HomeNavigationEvent {
    data class OpenDetails(val gameType: GameType) : HomeNavigationEvent()

    data object Login : HomeNavigationEvent()

    data object Register : HomeNavigationEvent()

    data object Purse : HomeNavigationEvent()

    data object Back : HomeNavigationEvent()
}
