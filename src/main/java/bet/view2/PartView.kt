package bet.view2

import app.ui.contract.ViewAttachable
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel

interface PartView: ViewAttachable<LabelView> {

    fun onPackPartClick(part: Any)

    /**
     * Unlike the other views, this onExplanationClick takes non-null Any.
     */
    fun onExplanationClick(id: Any)
    fun onError(errorModel: ErrorModel)

    fun restore()

    fun start()
    fun onValidationClick()
}
