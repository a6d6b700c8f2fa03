/*
 * Activity base that links each screen to an AuthRequestViewModel. onCreate attaches a callback
 * that reads the activity, root view and lifecycle on demand and forwards results to onAuthResult.
 * startAuthentication starts a flow whose outcome comes back there. redirectIfCatalogNotReady
 * sends the user back to the splash screen when the application is not enabled.
 */
package ui.base

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.navigation.Origin
import app.splash.SplashIntents
import auth.viewmodel.AuthRequestViewModel
import app.common.state.Refreshable as CatalogInitializer

abstract class ViewModelActivity : AppCompatActivity() {
    open fun getRootView(): View = findViewById<View>(android.R.id.content)!!

    private val authCallback = object : AuthRequestViewModel.View2 {
        override val hostActivity: FragmentActivity get() = this@ViewModelActivity
        override val rootView: View get() = this@ViewModelActivity.getRootView()
        override val lifecycle: Lifecycle get() = this@ViewModelActivity.lifecycle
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
        authViewModel.attachView(authCallback, isAuthRequired())
    }

    /**
     * Casts application to CatalogInitializer, so it fails on any other application type. On
     * redirect it runs AppCompatActivity's onCreate, skipping this class's auth attach, then
     * finishes; a true result tells the caller to stop creating the screen.
     */
    fun redirectIfCatalogNotReady(savedInstanceState: Bundle?): Boolean {
        var  redirecting = false
        val catalogInitializer = (application as CatalogInitializer)
        if (!catalogInitializer.isEnabled) {
            redirecting = true
            super.onCreate(savedInstanceState)
            startActivity(SplashIntents.createRestartIntent(this@ViewModelActivity))
            finish()
        }
        return redirecting
    }

    /**
     * Passed to the auth view model when the screen is attached.
     */
    protected open fun isAuthRequired(): Boolean = true

    fun startAuthentication(origin: Origin, extra: Parcelable? = null) {
        authViewModel.startAuthentication(origin, extra)
    }
}
