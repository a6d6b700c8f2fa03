package bet.view2

import app.ui.contract.ViewAttachable
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel

/**
 * Attaches a SpeedyPreparationView; its data, game and id callbacks take Any? payloads.
 */
interface SpeedyGridView: ViewAttachable<SpeedyPreparationView> {
    fun onItemSelected(data: Any?)

    fun selectGrid(gridId: Any?)

    fun onError(error: ErrorModel)

    fun onBack()

    fun onReset()

    fun onClear()

    fun onRefresh()

    fun hideSpeedyGrid()

    fun showSpeedyGameData(data: Any?)

    fun showBet(betProxy: Bet)
    fun onDataChanged(data: Any?)

    fun onGameData(gameData: Any?)
    /**
     * Stake data arrives together with game data in one call.
     */
    fun onGameAndStake(gameData: Any?, stakeData: Any?)

    fun onIdSelected(data: Any?)
    fun onLoaded()
}
