package bet.view2

import app.ui.contract.ViewAttachable
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel

interface PackView : ViewAttachable<MultichancesView> {

    fun showPack(item: Any)

    fun onError(errorModel: ErrorModel)

    /**
     * Accepts null, while showPack and showPackData require non-null data.
     */
    fun onDataChanged(data: Any?)
    fun onRefresh()

    fun showPackData(data: Any)

    fun hideLoading()
}
