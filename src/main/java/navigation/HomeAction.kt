/*
 * Three home navigation actions; only opening a game list carries a GameType.
 */
package navigation

import app.betting.model.GameType

sealed class HomeAction {
    data object HomeDisplayScreen : HomeAction()
    data object HomePurse : HomeAction()
    data class HomeOpenGameList(val gameType: GameType) : HomeAction()
}
