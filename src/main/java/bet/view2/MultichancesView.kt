/*
 * Declares a multichances pack screen. It shows packs, an action button, legal mentions, a header
 * with subtitle and help layers. It leaves to a pack detail, an external URL or exit. Its game
 * type is a read-only property.
 */
package bet.view2

import app.pack.model.PackClosedModel
import app.pack.model.PackExplanationModel
import app.pack.model.LegalsMentionModel
import app.ui.contract.LifecycleObserver
import app.ui.contract.ScreenLifecycleObserver
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetPackMultichancesProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import fr.taltanix.domain.bet.design.model.HelpLayerModel

interface MultichancesView : LifecycleObserver, ScreenLifecycleObserver {

    /**
     * This is a read-only property that the implementer supplies.
     */
    val gameType: KNGameTypeEnum

    fun showActionButton(model: PackExplanationModel)

    fun showMultichancesModel(model: LegalsMentionModel)

    fun showPacks(pack: List<PackClosedModel>)

    /**
     * Navigation takes the full KNBetPackMultichancesProxy rather than an id.
     */
    fun goToDetail(pack: KNBetPackMultichancesProxy)

    fun showExplanation(model: List<HelpLayerModel>)

    /**
     * showHeader and showSubtitle both take a plain title string.
     */
    fun showHeader(label: String)

    fun showSubtitle(label: String)

    fun onError(error: ErrorModel)

    fun showError(model: ErrorModel)

    fun exit()

    /**
     * Takes a plain URL string; the interface does not validate it.
     */
    fun openUrl(url: String)

}
