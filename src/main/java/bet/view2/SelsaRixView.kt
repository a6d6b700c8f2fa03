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

/**
 * Summary screen that is also an AppBarProvider, so implementers supply that contract too.
 */
interface SelsaRixView : ScreenLifecycleObserver, AppBarProvider {

    fun showSummary()
    fun hideSummary()

    /**
     * Game type and mode may be null; the confirm proxy may not.
     */
    fun showConfirm(betProxy: KNCaldaRioProxyWrapper, gameType: KNGameTypeEnum?, gameMode: KNBetModeEnum?)

    fun showOption(optionModel: BetOptionModel)

    fun showJokerPlus(jokerPlusOption: JokerPlusSummaryModel)

    /**
     * Takes a MutableList, so the receiver gets a list type it can modify.
     */
    fun showCodes(codes: MutableList<CodesModel>)

    fun showGridTitle(grids: GridTitleModel)

    fun showExplanation(model: List<HelpLayerModel>)

    fun showMention(mention: String)

    fun updateButton(model: PlayBetButtonUpdate)

    fun showTotal(summaryModel: TotalBetModel)

    fun showJalvaRel(jalvaRelModel: JalvaRelModel)

    fun showMoreInfo(data: MoreInfoModel)

    /**
     * maxGridsCount is an Int limit passed together with the recap data.
     */
    fun showRecap(recapData: KNBetRecapModelProtocol, displayGlobalOption: Boolean, maxGridsCount: Int)

    fun showSelsaRix(summary: KNSelsaRixProxy)

    fun onAction(actionModel: ActionModel)

    /**
     * Uses the same GridTitleModel type as showGridTitle.
     */
    fun showGridTitleLabel(noun: GridTitleModel)

    fun goToCreditInitializer()

    fun goToBetLimitInitializer()

    /**
     * Unlike the other goTo methods, this one takes a URL.
     */
    fun goToBetLimitReached(url: String)

    fun goToPreparation()

    fun goToBetHistory()
    fun openUrl(url: String)
    fun onError(error: ErrorModel)
}
