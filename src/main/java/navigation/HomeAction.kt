package navigation

import app.betting.model.GameType

/**
 * Sealed, so an exhaustive when must handle each of these three cases.
 */
sealed class HomeAction {
    data object DisplayScreen : HomeAction()
    data object Purse : HomeAction()
    data class OpenGameList(val gameType: GameType) : HomeAction()
}
