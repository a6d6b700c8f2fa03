/*
 * Declares what a bet detail screen must provide: it hands out its bet data, shows one model per
 * section of the summary, and performs navigation to URLs, replays, draws, bet pages, email and
 * the phone dialer. Most show methods accept null, so implementations must handle a missing
 * section.
 */
package app.solritra

import app.summary.BingoSummaryModel
import app.summary.GamificationModel
import app.summary.GridDetails
import app.summary.RewatchGameSummaryModel
import app.summary.SummaryDrawsModel
import app.ui.contract.ScreenLifecycleObserver
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaDrawProxy
import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameCategoryTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawResultProxy
import fr.taltanix.apps.maitre.bet.model.PlayBetButtonUpdate
import fr.taltanix.apps.maitre.common.model.MoreInfoModel
import fr.taltanix.apps.maitre.common.model.RejectedGridModel
import fr.taltanix.apps.maitre.ui.base.model.CodesModel
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import fr.taltanix.apps.maitre.ui.base.model.PlayModel
import fr.taltanix.design.core.model.ProfitModel
import fr.taltanix.domain.bet.design.model.HelpLayerModel
import model.jokerplus.JokerPlusDetails
import ui.bet.BetDetailHeaderLegacyUIModel

interface BetNavigationView : ScreenLifecycleObserver {

    /**
     * The bet and the draw may be absent, so callers must handle null; the bet summary is always
     * there.
     */
    fun getBetProxy(): KNBetProxy?
    fun getSelsaRix(): KNSelsaRixProxy
    fun getMineTiaDraw(): KNMineTiaDrawProxy?

    fun showMessage(value: String?)

    /**
     * Both arguments are nullable, so an implementation must cope with a missing model, a missing
     * update, or both.
     */
    fun updatePlayButton(
        model: PlayModel?,
        updateState: PlayBetButtonUpdate?
    )

    fun showHeaderModel(model: SummaryDrawsModel?)
    fun showHelpLayers(explanation: List<HelpLayerModel>)
    fun showModelDetail(model: BingoSummaryModel?)
    fun showDataModel(model: GamificationModel?)
    fun showCodes(model: List<CodesModel>?)
    fun showSubModel(model: GridDetails?)
    fun showFlow(model: RewatchGameSummaryModel?)
    fun setLabel(label: String?)
    fun setSecondaryLabel(label: String?)
    fun showProfit(model: ProfitModel?)
    /**
     * Unlike most show methods here, the model is non-null.
     */
    fun showModelInfo(model: BetDetailHeaderLegacyUIModel)
    /**
     * The game type is always given, while the category may be null.
     */
    fun showGameType(gameType: KNGameTypeEnum, gameCategory: KNGameCategoryTypeEnum?)
    fun showTextModel(model: String?)
    fun showMoreInfo(model: MoreInfoModel?)

    fun openUrl(url: String)
    fun openUrlInApp(url: String)
    fun openLink(url: String)
    /**
     * Same signature as showError in ActionView, so a class implementing both interfaces provides
     * a single method for the two.
     */
    fun showError(model: ErrorModel)
    /**
     * replayId selects what is replayed.
     */
    fun goToReplayRTG(mode: KNBetModeEnum, replayId: Long)
    fun showDetailsModel(model: JokerPlusDetails?)
    fun goToTerminationJalvaRel(bet: KNMineTiaProxy)
    fun goToDrawDetails(draw: KNDrawResultProxy)
    /**
     * Both arguments are non-null, so a caller holding the nullable result of getMineTiaDraw must
     * check it before navigating.
     */
    fun goToMineTia(history: KNSelsaRixProxy, draw: KNMineTiaDrawProxy)
    fun sendEmail(mail: String)
    fun goToDialer(phone: String)
    fun hideDialog()
    fun showRejectedGrid(model: RejectedGridModel?)
    fun hideLoader()
}
