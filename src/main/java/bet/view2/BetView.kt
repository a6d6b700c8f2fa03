package bet.view2

import app.ui.contract.ViewAttachable
import app.pack.model.GridMenuType
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetRecapDemat
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.core.data.game.proxy.KNCount
import fr.taltanix.apps.maitre.bet.model.ActionModel
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import fr.taltanix.domain.bet.data.model.bet.Bet

/**
 * Attaches a BetPreparationView through ViewAttachable. Most callbacks take untyped (Any)
 * payloads, so the compiler does not check their type.
 */
interface BetView :
    ViewAttachable<BetPreparationView> {

    fun onActionAuthorized(successAction: ActionModel)

    fun onActionCancelled()

    fun showHelp(data: Any)

    fun onShakeDetected()

    fun onError(error: ErrorModel)

    fun resetGrid()

    fun changeGameMode()

    fun applyShake(activated: Boolean)

    fun play()
    fun onGroupGameSelectionChanged()

    /**
     * The bet defaults to null, so callers may refresh without passing one.
     */
    fun refreshConfig(bet: KNBetProxy? = null)

    fun editGrid(data: Any)

    //region Game - Game and Stake
    fun toggleJokerPlusGame(data: Any)
    fun toggleJokerPlusStake(gameData: Any, stakeData: Any)

    fun toggleJokerPlusOption(data: Any)
    //endregion

    fun deleteGrid(data: Any)

    //region Bet
    fun restoreBet(betProxy: Bet)
    //endregion


    //region Recap
    fun showRecap()
    fun onRecapBet(betDemat: KNBetRecapDemat)

    /**
     * Replay variant that also carries the replay id and an Int draw mask.
     */
    fun loadBet(betDemat: KNBetRecapDemat?, replayId: Long, drawMask: Int)
    //endregion

    //region Grid Menu

    fun onGridAction(gridMenuType: GridMenuType)
    //endregion


    //region Count
    fun onCountChanged(knCount: KNCount)
    //endregion

    fun toggleOption()

    fun selectStake(data: Any)
    fun selectPeriod(data: Any)
    fun selectDuration(data: Any)
    fun onBallClick(data: Any)

}
