package bet.view2

import app.pack.model.PackClosedModel
import app.pack.model.PackExplanationModel
import app.pack.model.LegalsMentionModel
import app.ui.contract.LifecycleObserver
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetPackMultichancesProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import fr.taltanix.domain.bet.design.model.HelpLayerModel

interface MultichancesView : LifecycleObserver {

    /**
     * Nullable game type, as in the other view contracts.
     */
    fun getGameType(): KNGameTypeEnum?

    fun showPackExplanation(model: PackExplanationModel)

    fun showLegals(mentions: LegalsMentionModel)

    fun showClosedPacks(items: List<PackClosedModel>)

    /**
     * Receives the whole multichances pack proxy, not just an id.
     */
    fun goToDetail(pack: KNBetPackMultichancesProxy)

    fun showExplanation(model: List<HelpLayerModel>)

    /**
     * showLabel and showMultichanceLabel both take a plain title string.
     */
    fun showLabel(title: String)

    fun showMultichanceLabel(title: String)

    fun onError(errorModel: ErrorModel)

    fun exit()

    fun openUrl(url: String)

}
