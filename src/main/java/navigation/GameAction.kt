/*
 * Two game navigation actions; opening a game list carries its GameType.
 */
package navigation

import app.betting.model.GameType

sealed class GameAction {
    data class GameOpenGameList(val gameType: GameType) : GameAction()
    data object GamePurse : GameAction()
}
