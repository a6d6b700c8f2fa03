package bet.view2

import app.ui.contract.ViewAttachable
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel

interface PartView: ViewAttachable<LabelView> {

    fun showPart(item: Any)

    /**
     * Unlike the other views, this onIdSelected takes non-null Any.
     */
    fun onIdSelected(data: Any)
    fun onError(errorModel: ErrorModel)

    fun onBack()

    fun showLoading()
    fun hideLoading()
}
