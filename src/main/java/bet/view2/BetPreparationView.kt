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
 * Extends LifecycleObserver, so implementers must also meet that contract.
 */
interface BetPreparationView : LifecycleObserver {

    /**
     * The model may be null, while showPeriod requires a non-null SubscriptionModel.
     */
    fun showSubscription(model: SubscriptionModel?)

    /**
     * Nullable: callers must handle an unknown game type.
     */
    fun getGameType(): KNGameTypeEnum?

    fun goToRecap(gameMode: KNBetModeEnum, betPreparation: KNBetPreparationProxy)

    /**
     * shouldAnimate lets the caller choose whether the change is animated.
     */
    fun showNumbers(numbers: List<GridNumberModel>, shouldAnimate: Boolean)
    fun updateView(immediate: Boolean)

    /**
     * Unlike getGameType, this return is non-null, so a preference must always be available.
     */
    fun getBetPreference(): KNBetPreferenceEnum

    fun updateButton(model: PlayBetButtonUpdate)

    fun showJokerPlus(jokerPlus: JokerPlusBet)

    fun onError(errorModel: ErrorModel)

    fun onAction(actionModel: ActionModel)

    fun showHintBar(model: HintBarModel)

    fun showGroup(model: GroupGameModel)

    /**
     * The only show method returning a value; callers receive a Boolean result.
     */
    fun showShakeNFlash(model: ShakeNFlashModel): Boolean

    /**
     * The cart may be null, which is distinct from an empty list.
     */
    fun showCart(cart: List<ButtonItem>?)

    fun exit()

    fun showTotal(total: TotalBetModel)

    fun showCount(count: KNCount)

    fun onCountChanged(count: KNCount)

    fun showPreference(preferenceModel: BetPreferenceModel)

    fun showLoading()

    fun hideLoading()

    fun showMenus(gridMenus: List<GridMenuModel>)

    fun showGauge(gaugeModel: GaugeModel)

    fun showRecapBet(betToRecap: KNBetRecapDemat)

    fun showStake(stakeModel: StakeModel)

    fun showGridCount(nbPlayedGrids: Int)

    fun showPeriod(subscription: SubscriptionModel)

    fun showAddGridLabel(model: KNValidationLabelModelProtocol)

    fun showInfoBar(model: InfoBarModel)

    fun showExplanation(model: List<HelpLayerModel>)

    fun showError()

    fun resetPreparation()

    fun showOption(preferenceModel: BetOptionModel)
    fun showClassic(model: KNBetPreparationClassicModelProtocol)

    fun onIdChanged(id: String)
}
