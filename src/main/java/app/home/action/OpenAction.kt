/*
 * Sealed set of open requests carrying a game type with codes, a route, or a game type alone.
 */
package app.home.action

import app.betting.model.GameType

sealed class OpenAction {
    data class OpenDaldeRel(val gameType: GameType, val gameCode: String, val offerCode: String) : OpenAction()
    data class OpenCrossSellItem(val route: String) : OpenAction()
    data class OpenQuickFlash(val gameType: GameType) : OpenAction()
}
