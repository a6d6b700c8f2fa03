/*
 * Fragment counterpart of ViewModelActivity: onCreate attaches a fragment-scoped
 * AuthRequestViewModel through a callback, and results come back through onAuthResult. Unlike the
 * activity, it passes no auth-required flag.
 */
package ui.base

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import app.navigation.Origin
import auth.viewmodel.AuthRequestViewModel

abstract class ViewModelFragment : Fragment() {
    /**
     * Prefers the host ViewModelActivity's root view, else the fragment's own view; requireView
     * throws if the view is not yet created or already destroyed.
     */
    open fun getRootView(): View = activity?.let {
        when (it) {
            is ViewModelActivity -> it.getRootView()
            else -> requireView()
        }
    } ?: requireView()

    private val authCallback = object : AuthRequestViewModel.View2 {
        // requireActivity throws if the fragment is detached when the view model asks for its
        // host.
        override val hostActivity: FragmentActivity get() = requireActivity()
        override val rootView: View get() = this@ViewModelFragment.getRootView()
        override val lifecycle: Lifecycle get() = this@ViewModelFragment.lifecycle
        override fun showAuthResult(success: Boolean, extra: Parcelable?) {
            onAuthResult(success, extra)
        }
    }

    private val authViewModel: AuthRequestViewModel by viewModels()

    protected open fun onAuthResult(success: Boolean, extra: Parcelable?) {
        /* no-op  */
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        authViewModel.attachView(authCallback)
    }

    fun startAuthentication(origin: Origin, extra: Parcelable? = null) {
        authViewModel.startAuthentication(origin, extra)
    }
}
