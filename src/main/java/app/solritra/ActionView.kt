/*
 * Declares a view contract, tied to BetNavigationView through ViewAttachable, that receives
 * actions, data, state, results, errors and routing targets, and switches between loading,
 * content, overlay and empty displays.
 */
package app.solritra

import android.os.Parcelable
import app.ui.contract.ViewAttachable
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel

interface ActionView : ViewAttachable<BetNavigationView> {
    fun onAction(action: Any)
    fun showProxy(proxy: Any)
    fun showData(data: Parcelable)
    fun showState(data: Any)
    fun showResult(data: Any)
    fun showError(model: ErrorModel)
    fun hideLoading()
    fun showContent()
    fun showOverlay()
    fun dismissOverlay()
    fun showEmpty()
    fun navigateTo(routing: Parcelable)
    fun clearState()
}
