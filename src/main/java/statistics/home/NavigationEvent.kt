/*
 * Navigation actions: display the screen, log in, register, open the purse, go back, or open
 * details for a GameType.
 */
package statistics.home

import lottery.statistics.GameType

sealed class NavigationEvent {

    data object DisplayScreenAction : NavigationEvent()

    data object LoginAction : NavigationEvent()

    data object RegisterAction : NavigationEvent()

    data object PurseAction : NavigationEvent()

    data object BackAction : NavigationEvent()

    data class OpenDetailsAction(val gameType: GameType) : NavigationEvent()
}
