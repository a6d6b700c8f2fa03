/*
 * Declares a grid detail screen that shows labels, numbers, a count and help layers. It also
 * reports its game type.
 */
package bet.view2

import app.pack.model.BetNumbersModel
import app.ui.contract.ScreenLifecycleObserver
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.proxy.KNCount
import fr.taltanix.domain.bet.design.model.HelpLayerModel

interface GridDetailView : ScreenLifecycleObserver {

    fun showDetailLabel(label: String?)

    /**
     * explanation is typed Any, so the compiler does not check what callers pass.
     */
    fun showDetail(label: String, explanation: Any)

    fun getGameType(): KNGameTypeEnum?

    fun showExplanation(model: List<HelpLayerModel>)

    fun showNumbers(number: BetNumbersModel)
    fun showDetailCount(count: KNCount)

}
