/*
 * Defines the bet preparation screen contract. Presenters push numbers, cart items, stake, gauge,
 * totals, options, hints and loading or error states into the view as models. They read gameType
 * and betPref back from it. Navigation leaves through goToRecap, which carries a
 * KNBetPreparationProxy, through goToGridDetail, which takes a String id, or through exit. The
 * interface holds no state of its own.
 */
package bet.view2

import app.pack.model.BetPreferenceModel
import app.pack.model.GaugeModel
import app.pack.model.GridMenuModel
import app.pack.model.GroupGameModel
import app.pack.model.HintBarModel
import app.pack.model.InfoBarModel
import app.pack.model.StakeModel
import app.pack.model.SubscriptionModel
import app.ui.contract.LifecycleObserver
import app.ui.contract.ScreenLifecycleObserver
import model.jokerplus.JokerPlusBet
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetRecapDemat
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationClassicModelProtocol
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.proxy.KNCount
import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModelProtocol
import fr.taltanix.apps.maitre.bet.model.ActionModel
import fr.taltanix.apps.maitre.bet.model.BetOptionModel
import fr.taltanix.apps.maitre.bet.model.PlayBetButtonUpdate
import fr.taltanix.apps.maitre.bet.model.ShakeNFlashModel
import fr.taltanix.apps.maitre.bet.model.TotalBetModel
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import fr.taltanix.domain.bet.design.model.HelpLayerModel
import ui.grid.item.ButtonItem
import app.grid.ball.GridNumberModel

/**
 * Extends LifecycleObserver and ScreenLifecycleObserver, so implementers must also meet both
 * contracts.
 */
interface BetPreparationView : LifecycleObserver, ScreenLifecycleObserver {

    /**
     * The model may be null, like the one of showDurations.
     */
    fun showPeriods(period: SubscriptionModel?)

    /**
     * This is a read-only property, so the implementer supplies the game type and callers cannot
     * set it.
     */
    val gameType: KNGameTypeEnum

    /**
     * The bet mode travels with the preparation proxy, so the recap gets both in one call.
     */
    fun goToRecap(gameMode: KNBetModeEnum, betPreparation: KNBetPreparationProxy)

    /**
     * shouldAnimate lets each caller choose between an animated and an immediate redraw of the
     * given numbers.
     */
    fun showNumbers(numbers: List<GridNumberModel>, shouldAnimate: Boolean)
    fun updateSpaceVisibility(immediate: Boolean)

    /**
     * The implementer reports this preference back, like gameType.
     */
    val betPref: KNBetPreferenceEnum

    fun showPlayButtonLabel(playBetLabel: PlayBetButtonUpdate)

    fun showJokerPlus(jokerPlusGameModel: JokerPlusBet?)

    fun onError(errorModel: ErrorModel)

    fun onSuccessAction(successAction: ActionModel)

    fun showHintBar(model: HintBarModel?)

    fun showGroupGame(model: GroupGameModel?)

    /**
     * Unlike the other show methods, this one returns a Boolean, so the caller gets a result from
     * showing the sheet.
     */
    fun showShakeNFlashSheet(model: ShakeNFlashModel): Boolean

    fun showCart(cart: List<ButtonItem>)

    fun exit()

    fun showTotalBet(totalBet: TotalBetModel)

    fun showError(model: ErrorModel)

    fun onCountChanged(count: KNCount)

    fun showGameMode(model: BetPreferenceModel)

    fun showLoading()

    fun hideLoading()

    fun showGridActions(models: List<GridMenuModel>)

    fun showGauge(model: GaugeModel?)

    fun showRecapBet(betToRecap: KNBetRecapDemat)

    fun showStake(model: StakeModel?)

    /**
     * Takes a plain Int count of played grids rather than a model.
     */
    fun showGridCount(nbPlayedGrids: Int)

    fun showDurations(subscription: SubscriptionModel?)

    fun showNewGridButton(addGridLabel: KNValidationLabelModelProtocol?)

    fun showResetGridButton(model: InfoBarModel)

    fun showExplanation(model: List<HelpLayerModel>)

    /**
     * This overload takes no ErrorModel, so an error can be signalled even when no model is
     * available.
     */
    fun showError()

    fun resetPreparation()

    fun showBetOption(optionModel: BetOptionModel?)
    /**
     * Receives the whole classic preparation model at once, alongside the finer show calls above.
     */
    fun updateUIModel(knBetPreparationClassic: KNBetPreparationClassicModelProtocol)

    fun goToGridDetail(id: String)
}
