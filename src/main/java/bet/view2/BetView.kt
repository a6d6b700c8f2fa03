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
 * Attaches a BetPreparationView through ViewAttachable. Most callbacks take Any? payloads, so the
 * compiler checks neither their type nor null.
 */
interface BetView :
    ViewAttachable<BetPreparationView> {

    fun onAction(successAction: ActionModel)

    fun onBack()

    fun onInfo(data: Any?)

    fun onClose()

    fun onError(error: ErrorModel)

    fun resetView()

    fun clearContent()

    fun setActivated(activated: Boolean)

    fun showSpinner()
    fun hideSpinner()

    /**
     * The bet defaults to null, so callers may refresh without passing one.
     */
    fun refreshConfig(bet: KNBetProxy? = null)

    fun onDataChanged(data: Any)

    //region Game - Game and Stake
    fun onGameData(data: Any?)
    fun onGameAndStake(gameData: Any?, stakeData: Any?)

    fun onGameDataUpdated(data: Any?)
    //endregion

    fun onIdSelected(data: Any?)

    //region Bet
    fun showBet(betProxy: Bet)
    //endregion


    //region Recap
    fun showRecap()
    fun showRecapDemat(betDemat: KNBetRecapDemat)

    /**
     * Replay variant that also carries the replay id and an Int draw mask.
     */
    fun showRecapFromReplay(betDemat: KNBetRecapDemat, replayId: Long, drawMask: Int)
    //endregion

    //region Grid Menu

    fun onGridMenuSelected(gridMenuType: GridMenuType)
    //endregion


    //region Count
    fun onCountChanged(knCount: KNCount)
    //endregion

    fun showPlaceholder()

    fun onItemSelected(data: Any?)
    fun onItemChanged(data: Any?)
    fun onItemClicked(data: Any?)
    fun onItemUpdated(data: Any?)

}
