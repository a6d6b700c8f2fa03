/*
 * Home navigation requests: open a game's details by GameType, or go to login, registration, purse
 * or back.
 */
package statistics.home

import lottery.statistics.GameType

sealed class HomeNavigationEvent {
    data class OpenDetailsEvent(val gameType: GameType) : HomeNavigationEvent()

    data object LoginEvent : HomeNavigationEvent()

    data object RegisterEvent : HomeNavigationEvent()

    data object PurseEvent : HomeNavigationEvent()

    data object BackEvent : HomeNavigationEvent()
}
