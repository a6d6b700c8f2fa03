/*
 * Contract for the main host view. It exposes the root view and toolbar, takes navigation, back
 * and close click handlers, and shows or hides the loader, toolbar, badge, banner and header logo.
 */
package app.ui.contract

import android.view.View
import androidx.appcompat.widget.Toolbar
import app.game.ui.GameHeaderBinder
import fr.taltanix.apps.maitre.ui.base.model.BannerModel

interface MainView {
    /**
     * Pairs a header binder with the view it drives, for attachAppBar and detachAppBar.
     */
    interface AppBarHost {
        val appBarPresenter: GameHeaderBinder
        val appBarView: View
    }

    fun getRootView(): View
    val toolbar: Toolbar
    fun hideKeyboard()
    fun isDrawerOpen(): Boolean

    fun setOnNavigationClick(action: () -> Unit)
    fun setOnBackClick(action: () -> Unit)
    fun setOnCloseClick(action: () -> Unit)
    fun showLoader()
    fun hideLoader()
    fun showToolbar()
    fun hideToolbar()

    /**
     * The default does nothing, so implementers may ignore connection status.
     */
    fun setConnectionStatus(isConnected: Boolean) {}

    fun setBadgeCount(counter: Int)
    fun clearBanner()
    fun setAppBarBackground(banner: BannerModel)

    fun setMainHeaderLogo(resId: Int)
    fun setMainHeaderLogo(uri: String)
    /**
     * The default throws NotImplementedError, so only implementers that override attach and detach
     * can host an AppBarHost.
     */
    fun attachAppBar(provider: AppBarHost) {
        throw NotImplementedError("attaching app bar view is not supported")
    }

    fun detachAppBar(provider: AppBarHost) {
        throw NotImplementedError("detaching app bar view is not supported")
    }

    fun setPurseBackgroundColor(color: Int)
}
