/*
 * Declares a screen that shows primary, secondary and validation labels, pack parts, pack content
 * and help layers. It can also clear its labels, show errors and report its game type.
 */
package bet.view2

import app.pack.model.PackContentModel
import app.pack.model.PackPartModel
import app.pack.model.PartsDetailModel
import app.ui.contract.ScreenLifecycleObserver
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModelProtocol
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import fr.taltanix.domain.bet.design.model.HelpLayerModel

interface LabelView : ScreenLifecycleObserver {

    fun getGameType(): KNGameTypeEnum?
    fun showPrimaryLabel(model: KNLabelModelProtocol?)
    /**
     * showPrimaryLabel and showSecondaryLabel share the KNLabelModelProtocol type.
     */
    fun clearLabels()
    /**
     * The validation label may be null, unlike the parts detail that follows.
     */
    fun showValidationLabel(model: KNValidationLabelModelProtocol?)
    fun showPartsDetail(model: PartsDetailModel)
    /**
     * Unlike showPrimaryLabel, this method requires a non-null model.
     */
    fun showSecondaryLabel(model: KNLabelModelProtocol)

    fun showExplanations(model: List<HelpLayerModel>)

    fun showError(errorModel: ErrorModel)
    /**
     * Receives the pack parts as a list of PackPartModel.
     */
    fun showLabels(label: List<PackPartModel>)
    fun showPackContent(content: PackContentModel)
}
