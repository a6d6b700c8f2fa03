/*
 * Declares the bet recap screen contract. Presenters push nullable summary, option, joker, code,
 * total and mention models into it. They also hand over the whole recap model with updateUIModel.
 * Navigation covers bet confirmation and detail, the credit and bet limit initializers, the
 * limit-reached page, preparation, history and external URLs. The interface extends both
 * ScreenLifecycleObserver and AppBarProvider.
 */
package bet.view2

import fr.taltanix.apps.maitre.bet.model.JalvaRelModel
import fr.taltanix.apps.maitre.bet.model.GridTitleModel
import fr.taltanix.apps.maitre.common.model.MoreInfoModel
import app.ui.contract.AppBarProvider
import app.ui.contract.ScreenLifecycleObserver
import fr.taltanix.apps.maitre.bet.model.jokerplus.JokerPlusSummaryModel
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNCaldaRioProxyWrapper
import fr.taltanix.appfdj.common.bets.rtg.creation.model.recap.KNBetRecapModelProtocol
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.apps.maitre.bet.model.ActionModel
import fr.taltanix.apps.maitre.bet.model.BetOptionModel
import fr.taltanix.apps.maitre.bet.model.PlayBetButtonUpdate
import fr.taltanix.apps.maitre.bet.model.TotalBetModel
import fr.taltanix.apps.maitre.ui.base.model.CodesModel
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import fr.taltanix.domain.bet.design.model.HelpLayerModel

interface SelsaRixView : ScreenLifecycleObserver, AppBarProvider {

    fun showSummary()
    fun hideSummary()

    /**
     * Opens the confirmation of the bet for its game type and mode.
     */
    fun openConfirmBet(bet: KNCaldaRioProxyWrapper, gameType: KNGameTypeEnum, mode: KNBetModeEnum)

    fun showBetOption(option: BetOptionModel?)

    fun showJokerPlus(jokerPlus: JokerPlusSummaryModel?)

    /**
     * Both the list and its absence are allowed, since the parameter is a nullable List.
     */
    fun showCodes(codes: List<CodesModel>?)

    fun showBetCartTitle(label: GridTitleModel?)

    fun showExplanations(explanation: List<HelpLayerModel>)

    fun showMention(mention: String?)

    fun updatePlayButton(play: PlayBetButtonUpdate?)

    fun showTotalBet(totalBet: TotalBetModel?)

    fun showJalvaRel(model: JalvaRelModel?)

    fun showMoreInfo(moreInfo: MoreInfoModel?)

    /**
     * displayGlobalOption and maxGridsCount are passed with the recap model, so the view gets them
     * in the same call.
     */
    fun updateUIModel(knBetRecap: KNBetRecapModelProtocol, displayGlobalOption: Boolean, maxGridsCount: Int)

    /**
     * Detail navigation takes the KNSelsaRixProxy itself, not an id.
     */
    fun openBetDetail(bet: KNSelsaRixProxy)

    fun onSuccessAction(successAction: ActionModel)

    /**
     * Uses the same GridTitleModel type as showBetCartTitle.
     */
    fun showBetSelection(selection: GridTitleModel?)

    fun goToCreditInitializer()

    fun goToBetLimitInitializer()

    /**
     * Unlike the other initializer routes, this one carries a URL string.
     */
    fun goToBetLimitReached(url: String)

    fun goToPreparation()

    fun goToBetHistory()
    fun openUrl(url: String)
    fun showError(model: ErrorModel)
}
