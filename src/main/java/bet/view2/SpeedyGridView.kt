/*
 * Receives grid flashes, removals, joker toggles, edits and play clicks from an attached
 * SpeedyPreparationView. Most payloads arrive as Any.
 */
package bet.view2

import app.ui.contract.ViewAttachable
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel

/**
 * Attaches a SpeedyPreparationView; its grid, game and id callbacks take untyped (Any) payloads.
 */
interface SpeedyGridView: ViewAttachable<SpeedyPreparationView> {
    fun onGridFlash(data: Any)

    fun onGridFlashGroup(gridId: Any)

    fun showError(model: ErrorModel)

    fun onChangeBetPreference()

    fun onToggleAllGridsOption()

    fun onPlayClick()

    fun onEditBet()

    fun hideSpeedyGrid()

    fun showSpeedyGameData(gameData: Any)

    /**
     * Takes a typed Bet, unlike onEditBet, which takes nothing.
     */
    fun onEditFromBet(bet: Bet)
    fun onGridRemove(data: Any)

    fun onJokerToggle(gameData: Any)
    fun onJokerStakeToggle(gameData: Any, stakeData: Any)

    fun onHelpLayerRequested(id: Any)
    fun onScreenOpened()
}
