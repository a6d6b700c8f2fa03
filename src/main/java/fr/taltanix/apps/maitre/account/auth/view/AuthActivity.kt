/*
 * Hosts a shared authentication web view taken from authManager and turns what its page reports
 * into an activity result. onCreate reads the target page and exit settings from saved state or
 * intent extras and builds the biometric prompt. onStart takes the web view from any previous
 * parent, attaches webViewListener and adds the view to contentFrame; onStop undoes this. The
 * listener's callbacks set flags such as accountEnded, paymentEnded and connected, and finish()
 * reads them per page to pick RESULT_OK or RESULT_CANCELED. After login, a Compose biometric
 * choice screen may be revealed, and its choices and the prompt's outcomes end through
 * finishWithResultCode, which either switches to exitAccountPage or finishes.
 */
package fr.taltanix.apps.maitre.account.auth.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import analytics2.AnalyticsScreen
import authui.R
import biometric2.AuthAction
import biometric2.BiometricAssociation
import biometric3.BiometricAssociationAction
import app.biometric.design.BiometricChoiceScreen
import biometric4.BiometricPrompt
import app.biometric2.BiometricDataSource
import commonui.R as CommonR
import analytics.solraren.createCartefdjStatusVar as createCardStatusVar
import app.ui.contract.MainView
import screen.ContentLayoutBinding
import design.R as DesignR
import di.AuthComponentProvider
import di.coreComponent
import app.ui.extensions.setStatusBarStyle
import fr.taltanix.apps.maitre.account.auth.presenter.AuthManagerImpl
import fr.taltanix.apps.maitre.account.biometric.model.Credentials
import fr.taltanix.apps.maitre.ui.activities.BaseWebViewActivity
import fr.taltanix.apps.maitre.ui.activities.WebViewActivity
import fr.taltanix.apps.maitre.ui.base.model.BannerModel
import fr.taltanix.tech.core.android.WebView
import logging.AppLogger
import app.navigation.Origin
import app.navigation.Screen
import nextscreen.NextScreenIntentFactory
import app.routing.HostRouting
import theme.AppTheme
import app.tracking3.TrackingViewModel
import app.viewmodel4.MapViewModelFactory
import app.account.callbacks.BiometricCallback
import account.state.AuthDelegate
import app.web.FileChooserHelper
import app.web.JsDialog as FlashHelper
import account.DisplayState
import javax.crypto.Cipher
import javax.inject.Inject

class AuthActivity : BaseWebViewActivity() {

    /**
     * Assigned in inflateLayout; the listener, lifecycle methods and error handling all read it,
     * so none of them may run before inflation.
     */
    private lateinit var binding: ContentLayoutBinding

    /**
     * Set by onBiometricChecked; for PAYMENT, a true value stops finish() from overwriting the
     * result already set with RESULT_CANCELED.
     */
    private var paymentEnded: Boolean = false

    /**
     * Set only when the web page logs out while page is PAYMENT; finish() then reports RESULT_OK
     * for PAYMENT.
     */
    private var paymentRequested: Boolean = false

    private var betLimitEnded: Boolean = false

    /**
     * Set from onRegistrationResult; for LOGIN and REGISTER it decides RESULT_OK and whether
     * startNextActivity runs. All four flags are reset in onCreate and onNewIntent.
     */
    private var accountEnded: Boolean = false

    /**
     * Last status from onPlayerStatusChanged; for LOGIN without accountEnded it separates
     * RESULT_OK from RESULT_CANCELED.
     */
    private var connected: Boolean = false

    /**
     * Target page from PAGE_ARG, shown again on every resume; finishWithPage may replace it with
     * exitAccountPage, and finish() sets it to null.
     */
    private var page: Screen? = null

    /**
     * When non-null, completing a flow switches the web view to this page instead of closing; null
     * when the extra is missing or unreadable.
     */
    private var exitAccountPage: Screen? = null

    /**
     * Read only by finish() for REGISTER; onCreate overwrites the initial true with the extra, and
     * Bundle.getBoolean gives false when the key is absent.
     */
    private var useDefaultExitPage: Boolean = true

    /**
     * Created in onCreate and dropped in onDestroy; every use goes through ?. so calls after
     * destruction do nothing.
     */
    private var biometricPrompt: BiometricPrompt? = null

    /**
     * Whatever onStart received from authManager, null included; getWebView exposes it to the base
     * class.
     */
    private var webView: WebView<AuthDelegate>? = null

    /**
     * The factory is injected in onCreate before super.onCreate, so it is set by the time this
     * lazy delegate is first read.
     */
    private val viewModel by viewModels<TrackingViewModel> { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    private val authManager: AuthManagerImpl by lazy {
        AuthManagerImpl.getInstance(coreComponent.getAppManager())
    }

    private val sessionRepository: BiometricDataSource by lazy {
        coreComponent.biometricDataSource()
    }

    /**
     * Header contract handed to the base class through headerLayout: only the root view and
     * toolbar come from binding, every other header action does nothing and isDrawerOpen always
     * reports false.
     */
    private val callbacks: MainView by lazy {
        object : MainView {

            override fun getRootView(): View = binding.coordinatorLayout

            override val toolbar: Toolbar
                get() = binding.toolbar

            override fun setOnBackClick(action: () -> Unit) { /* NOOP */ }

            override fun setOnNavigationClick(action: () -> Unit) { /* NOOP */ }

            override fun setOnCloseClick(action: () -> Unit) { /* NOOP */ }

            override fun setAppBarBackground(banner: BannerModel) { /* NOOP */ }

            override fun setMainHeaderLogo(uri: String) { /* NOOP */ }

            override fun setMainHeaderLogo(resId: Int) { /* NOOP */ }

            override fun setPurseBackgroundColor(color: Int) { /* NOOP */ }

            override fun showLoader() { /* NOOP */ }

            override fun hideLoader() { /* NOOP */ }

            override fun clearBanner() { /* NOOP */ }

            override fun setBadgeCount(count: Int) { /* NOOP */ }

            override fun hideToolbar() { /* NOOP */ }

            override fun showToolbar() { /* NOOP */ }

            override fun setConnectionStatus(isConnected: Boolean) { /* NOOP */ }

            override fun hideKeyboard() { /* NOOP */ }

            override fun isDrawerOpen(): Boolean = false
        }
    }

    /**
     * Receives the web view delegate's events; it is attached in onStart and detached in onStop,
     * so events only arrive while the activity is started.
     */
    private val webViewListener = object : BiometricCallback {

        // True after credentials were saved with none stored before; the next connected status
        // then offers the biometric choice instead of the account-change exit.
        private var pendingBiometricCheck = false

        override fun onUrlSelected(url: String) {
            webLinkCallback.onUrlSelected(url)
        }

        override fun onRegistrationResult(success: Boolean) {
            accountEnded = success
            AppLogger.tag("onAccountEnded").debug("success: $success")
        }

        // The result comes from success, and finish() keeps it for PAYMENT unless paymentRequested
        // forces RESULT_OK; on other pages finish() applies its own rule.
        override fun onBiometricChecked(success: Boolean) {
            paymentEnded = true
            AppLogger.tag("onPaymentEnded").debug("success: $success")
            setResult(if (success) Activity.RESULT_OK else Activity.RESULT_CANCELED)
            finish()
        }

        // Sets the result, then finish() applies its per-page rule, which for BET_LIMIT reads
        // betLimitEnded.
        override fun onBetLimitEnded(success: Boolean) {
            betLimitEnded = true
            AppLogger.tag("onBetLimitEnded").debug("success: $success")
            setResult(if (success) Activity.RESULT_OK else Activity.RESULT_CANCELED)
            finish()
        }

        override fun onLogout() {
            if (page == Screen.PAYMENT) {
                paymentRequested = true
            }
        }

        override fun onTriggered() {
            closeCallback.onTriggered()
        }

        // Opens the url in a separate WebViewActivity; for the name "signup" this activity also
        // closes so that screen takes its place.
        override fun onWebViewOpened(url: String, name: String) {
            AppLogger.tag(getLogTag()).debug("Trying to redirect to %s [%s]", url, name)
            startActivity(WebViewActivity.buildIntent(this@AuthActivity, url))

            if (name == "signup") {
                finish()
            }
        }

        // Hands off to startAuthentication with Origin.REGISTER, then closes this activity.
        override fun onLoginStarted() {
            startAuthentication(Origin.REGISTER)
            finish()
        }

        // Records the connection; when connected with a known player id, the id goes to the
        // lanmetix tracker and, if isFdjPos is non-null, a card status variable goes to solraren.
        // A pending biometric check wins over hasAccountChanged; a disconnect cancels any prompt.
        override fun onPlayerStatusChanged(connected: Boolean, hasAccountChanged: Boolean, isFdjPos: Boolean?) {
            this@AuthActivity.connected = connected

            if (connected) {
                authManager.getPlayerId()?.let {
                    coreComponent.trackers().lanmetix.setUserId(it)
                    isFdjPos?.let { status ->
                        coreComponent.trackers().solraren.sendDynamicVar(createCardStatusVar(status))
                    }
                }

                if (pendingBiometricCheck) {
                    showBiometricOrFinish()
                } else if (hasAccountChanged) {
                    finishWithPage()
                }
            } else {
                cancelBiometric()
            }
        }

        // Reveals composeView, whose content onStart set, when biometry is usable; otherwise ends
        // with RESULT_OK through finishWithResultCode.
        private fun showBiometricOrFinish() {
            if (authManager.canUseBiometry()) {
                binding.composeView.visibility = View.VISIBLE
            } else {
                finishWithResultCode()
            }
        }

        // The activity closes, and only when the page was LOGIN does it then call goToMySpace
        // through HostRouting.
        override fun onSessionExpired() {
            // finish() clears the page, so it is read beforehand
            val previousPage = page
            finish()
            if (previousPage == Screen.LOGIN) {
                HostRouting(this@AuthActivity).navigator.goToMySpace()
            }
        }

        // Maps each display state to the error layer and contentFrame visibility; any state not
        // listed leaves both unchanged.
        override fun onStatusUpdated(status: DisplayState) {
            when (status) {
                DisplayState.READY -> {
                    binding.errorLayer.showReady()
                    binding.contentFrame.visibility = View.VISIBLE
                    // Example: connected, biometry usable, login page closed and no stored
                    // credentials reveals the choice screen; with credentials already stored it
                    // stays hidden.
                    if (authManager.canUseBiometry() && authManager.isConnected()) {
                        val loginPageOpen = authManager.isLoginPageOpen()
                        if (!loginPageOpen && !sessionRepository.hasStoredCredentials()) {
                            binding.composeView.visibility = View.VISIBLE
                        }
                    }
                }
                DisplayState.DISABLED -> binding.errorLayer.apply {
                    setErrorText(CommonR.string.error_disabled)
                    setErrorButtonIcon(DesignR.drawable.ic_retry)
                    setErrorButtonLabel(CommonR.string.retry)
                    // The lambda reads the webView field at click time, so it reloads through the
                    // view onStart last set and does nothing when that is null.
                    setErrorButtonClickListener { this@AuthActivity.webView?.delegate?.reloadPage() }
                    showError()
                    binding.contentFrame.visibility = View.INVISIBLE
                }
                DisplayState.ERROR -> binding.errorLayer.apply {
                    setErrorText(CommonR.string.error_generic)
                    setErrorButtonIcon(DesignR.drawable.ic_retry)
                    setErrorButtonLabel(CommonR.string.retry)
                    setErrorButtonClickListener { this@AuthActivity.webView?.delegate?.reloadPage() }
                    showError()
                    binding.contentFrame.visibility = View.INVISIBLE
                }
                DisplayState.LOADING -> {
                    binding.errorLayer.showLoading()
                    binding.contentFrame.visibility = View.INVISIBLE
                }
                else -> {}// NOOP
            }
        }

        // pendingBiometricCheck turns true only when nothing was stored yet. When
        // createBiometricCredentials returns null, no association is pushed and
        // BiometricChoiceContent renders nothing.
        override fun onCredentialsSaved(credentials: Credentials) {
            val hasBiometric = sessionRepository.hasStoredCredentials()
            pendingBiometricCheck = !hasBiometric
            val biometricCredentials = authManager.createBiometricCredentials(credentials)
            biometricCredentials?.let { viewModel.updateAssociation(it) }
        }

        // Both checks pass straight to the base class's imageChooserCallback and
        // permissionCallback.
        override fun isFlashAllowed(data: FlashHelper): Boolean =
            imageChooserCallback.isFlashAllowed(data)

        override fun isAllowed(data: FileChooserHelper): Boolean =
            permissionCallback.isAllowed(data)
    }

    override fun getLogTag(): String = "AuthActivity"

    override fun getWebView(): WebView<*>? = webView

    override fun isAuthRequired(): Boolean = false

    val isSecureMode: Boolean
        get() = false

    override val headerLayout: MainView
        get() = callbacks

    /**
     * binding is stored before the root is returned; every later binding access depends on this
     * having run.
     */
    override fun inflateLayout(inflater: LayoutInflater): View {
        ContentLayoutBinding.inflate(inflater).also {
            binding = it
            return it.root
        }
    }

    /**
     * After the base style, the coordinator's status bar background is set to auth_status_bar and
     * the window gets icons matching isLight.
     */
    override fun applyStatusBarStyle(isLight: Boolean) {
        super.applyStatusBarStyle(isLight)
        binding.coordinatorLayout.statusBarBackground = ColorDrawable(ContextCompat.getColor(this, R.color.auth_status_bar))
        window.setStatusBarStyle(isLight)
    }

    /**
     * finish() is called explicitly so its per-page result logic runs on back.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When this returns true, injection, super.onCreate and all setup below are skipped.
        if (redirectIfCatalogNotReady(savedInstanceState)) return

        (applicationContext as AuthComponentProvider).authComponent().injectAuthActivity(this)
        super.onCreate(savedInstanceState)

        title = ""

        // Saved state takes priority over the intent. onSaveInstanceState stores the page and the
        // exit settings, so they are restored after recreation.
        val extras = savedInstanceState ?: intent?.extras ?: Bundle()
        paymentEnded = false
        paymentRequested = false
        betLimitEnded = false
        accountEnded = false
        // Null when the key is missing or holds an unknown name, as getScreen logs and returns
        // null.
        page =
            extras.getScreen(PAGE_ARG)
        useDefaultExitPage =
            extras.getBoolean(USE_DEFAULT_EXIT_PAGE_ARG)
        // getScreen already catches Exception; this wrapper also turns any other Throwable into
        // null.
        exitAccountPage =
            try {
                extras.getScreen(EXIT_PAGE_ARG)
            } catch (e: Throwable) {
                null
            }

        // Both outcomes end through finishWithResultCode with RESULT_OK. Success tracks the opt-in
        // and hands the cipher to authManager; on cancel a toast appears only when isCancel is
        // false, then the opt-out is tracked and authManager falls back.
        biometricPrompt = BiometricPrompt.fromActivity(
            this,
            object : BiometricPrompt.Callback {

                override val lifecycle: Lifecycle
                    get() = this@AuthActivity.lifecycle

                override fun onSucceeded(trigger: AuthAction, cipher: Cipher) {
                    viewModel.trackJalroTraOptIn()
                    authManager.onCryptoAuthenticated(this@AuthActivity, trigger, cipher)
                    finishWithResultCode()
                }

                override fun onCanceled(trigger: AuthAction?, isCancel: Boolean) {
                    if (!isCancel) {
                        Toast.makeText(this@AuthActivity, R.string.biometric_error, Toast.LENGTH_SHORT).show()
                    }
                    viewModel.trackJalroTraOptOut()
                    authManager.onBiometricFallback(this@AuthActivity, trigger, isCancel)
                    finishWithResultCode()
                }
            }

        )
    }

    override fun onDestroy() {
        super.onDestroy()
        biometricPrompt = null
    }

    /**
     * Resets the flags and page for the new request but keeps the exit settings; a missing
     * PAGE_ARG gives a null page, and onResume then shows nothing new.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        paymentEnded = false
        paymentRequested = false
        betLimitEnded = false
        accountEnded = false
        page = (intent.extras ?: Bundle()).getScreen(PAGE_ARG)
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    /**
     * The page is shown again on each resume, so returning from another screen navigates back to
     * it, and the NEWSLETTER view is tracked on each resume as well.
     */
    override fun onResume() {
        super.onResume()
        webView?.let {
            it.onResume()
            page?.let { page ->
                it.delegate.showPage(page)
            }
        }
        if (page == Screen.NEWSLETTER) {
            coreComponent.trackers().let {
                val segments = AnalyticsScreen.NEWSLETTER_VIEW.segments
                it.pianoAnalytics.sendPageView(segments)
                it.eulerian.trackPageChapters(segments)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The page and exit settings survive recreation. The result flags start false again in onCreate.
        outState.putString(PAGE_ARG, page?.name)
        outState.putString(EXIT_PAGE_ARG, exitAccountPage?.name)
        outState.putBoolean(USE_DEFAULT_EXIT_PAGE_ARG, useDefaultExitPage)
    }

    override fun onStart() {
        super.onStart()
        // May return null; the else branch below then shows an unavailable error instead of
        // content.
        val webView = authManager.getOrCreateWebView()

        webView?.let {
            // A view can have only one parent, and ViewGroup.addView throws IllegalStateException
            // otherwise, so the shared view is removed from any previous parent before being added
            // to contentFrame.
            it.parent.let { view ->
                (view as? ViewGroup)
            }?.let { viewGroup ->
                AppLogger.tag(getLogTag()).warn("Removing authentication webview from its previous parent")
                viewGroup.removeView(webView)
            }

            webView.delegate.attachListener(webViewListener)

            webView.bindToLifecycle(this)

            // Each recognized current screen triggers the delegate call listed; any other value
            // leaves the page as it is.
            when (webView.delegate.currentUrl) {
                Screen.PAYMENT -> {
                    webView.delegate.showPaymentLimitPage()
                }
                Screen.BET_LIMIT -> {
                    webView.delegate.showNewsletterPage()
                }
                Screen.LOGIN, Screen.REGISTER -> {
                    webView.delegate.showSignUpPage()
                }
                else -> {}
            }

            // Content is set on each start but stays hidden until composeView is made visible
            // elsewhere.
            binding.composeView.setContent {
                AppTheme {
                    BiometricChoiceContent()
                }
            }
            binding.contentFrame.addView(webView)
        } ?: binding.errorLayer.apply {
            setErrorText(CommonR.string.error_unavailable)
            // The listener is cleared, so this error offers no retry action.
            setErrorButtonClickListener(null)
            showError()
        }
        // Stored after both branches, so a null view is recorded too and later ?. calls become
        // no-ops.
        this@AuthActivity.webView = webView
    }

    /**
     * Every stop detaches the web view and drops the listener, and onStart attaches them again.
     * Only a finishing activity reports the end of the authentication to authManager and clears
     * the page shown; the shared web view itself is kept for the next start.
     */
    override fun onStop() {
        super.onStop()
        webView?.delegate?.detachListener(webViewListener)
        webView?.stopLoading()
        webView?.delegate?.onDetach()
        webView?.delegate?.release()
        binding.contentFrame.removeAllViews()
        // Any biometric prompt in progress is cancelled at each stop, not only when finishing.
        biometricPrompt?.cancel()
        if (isFinishing) {
            authManager.onAuthenticationFinished()
            webView?.delegate?.clearCurrentPage()
        }
    }

    /**
     * Example: LOGIN with accountEnded false and connected true gives RESULT_OK; REGISTER with
     * accountEnded and useDefaultExitPage false gives RESULT_OK without a next screen. For PAYMENT
     * with paymentEnded true and paymentRequested false, the earlier result is kept; pages not
     * listed keep whatever was set.
     */
    override fun finish() {
        when (page) {
            Screen.LOGIN -> {
                if (accountEnded) {
                    startNextActivity()
                    setResult(Activity.RESULT_OK)
                } else if (connected) {
                    setResult(Activity.RESULT_OK)
                } else {
                    setResult(Activity.RESULT_CANCELED)
                }
            }
            Screen.PAYMENT -> {
                if (paymentRequested) {
                    setResult(Activity.RESULT_OK)
                } else if (!paymentEnded) {
                    setResult(Activity.RESULT_CANCELED)
                }
            }
            Screen.BET_LIMIT -> {
                if (betLimitEnded) {
                    setResult(Activity.RESULT_OK)
                } else {
                    setResult(Activity.RESULT_CANCELED)
                }
            }
            Screen.REGISTER -> {
                if (accountEnded) {
                    setResult(Activity.RESULT_OK)
                    if (useDefaultExitPage) {
                        startNextActivity()
                    }
                } else {
                    setResult(Activity.RESULT_CANCELED)
                }
            }
            else -> {}
        }
        // Cleared before super.finish, which is why onSessionExpired reads page beforehand.
        page = null
        super.finish()
        // No enter animation, and exit_transition for the closing activity.
        overridePendingTransition(0, CommonR.anim.exit_transition)
    }

    /**
     * Collects viewModel state with the lifecycle and renders only when an association exists;
     * trackBiometricStatus is called during composition, so it runs again on each recomposition
     * with an association. The three lambdas go to BiometricChoiceScreen by position: register,
     * skip, enable.
     */
    @Composable
    private fun BiometricChoiceContent() {
        val association = viewModel.state.collectAsStateWithLifecycle().value.association
        if (association != null) {
            viewModel.trackBiometricStatus()
            BiometricChoiceScreen(
                { registerBiometric(association) },
                { skipBiometric() },
                { enableBiometric() },
            )
        }
    }

    /**
     * The prompt is shown only when the activity is at least STARTED, otherwise the tap is logged
     * and dropped; its outcome arrives in the callback built in onCreate.
     */
    private fun registerBiometric(association: BiometricAssociation) {
        viewModel.trackBiometricTouch(BiometricAssociationAction.Enable)
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            biometricPrompt?.associate(association)
        } else {
            AppLogger.tag(getLogTag()).warn("Ignoring biometric association due to not started activity")
        }
    }

    /**
     * Tracks the Later action, then ends with RESULT_OK.
     */
    private fun skipBiometric() {
        viewModel.trackBiometricTouch(BiometricAssociationAction.Later)
        finishWithResultCode()
    }

    /**
     * Tracks the Disable action, turns biometry off in authManager, then ends with RESULT_OK.
     */
    private fun enableBiometric() {
        viewModel.trackBiometricTouch(BiometricAssociationAction.Disable)
        authManager.disableBiometry()
        finishWithResultCode()
    }

    private fun startNextActivity() {
        // The next screen opens only when the post-registration event is enabled in the view
        // model.
        if (viewModel.isEventPostRegistrationEnabled()) {
            startActivity(NextScreenIntentFactory.from(this).createIntent())
        }
    }

    private fun cancelBiometric() {
        biometricPrompt?.cancel()
    }

    /**
     * Example: started with exitAccountPage PAYMENT, completing login hides the choice screen,
     * sets page to PAYMENT and shows it, so a later finish() uses the PAYMENT rule; without an
     * exit page the activity finishes.
     */
    private fun finishWithPage() {
        exitAccountPage?.let {
            binding.composeView.visibility = View.GONE
            page = it
            webView?.delegate?.showPage(it)
        } ?: finish()
    }

    /**
     * RESULT_OK is set first, but when finishWithPage ends in finish(), its per-page rule may
     * replace it, for example LOGIN with neither accountEnded nor connected gives RESULT_CANCELED.
     */
    private fun finishWithResultCode() {
        setResult(Activity.RESULT_OK)
        finishWithPage()
    }

    /**
     * Reads a [Screen] stored by name, logging and returning null when the name is unknown.
     */
    private fun Bundle.getScreen(key: String): Screen? {
        // A missing key returns null without logging; Screen.valueOf throws
        // IllegalArgumentException for an unknown name, which is caught below.
        val value = getString(key) ?: return null
        return try {
            Screen.valueOf(value)
        } catch (e: Exception) {
            AppLogger.tag("Bundle").warn(
                "Key %s expected %s but value %s does not exist.  The default value <null> was returned.",
                key,
                Screen::class.java.name,
                value,
            )
            AppLogger.tag("Bundle").warn(e, "Attempt to get enum value generated internal exception:")
            null
        }
    }

    companion object {

        /**
         * These keys are shared by createIntent, onCreate, onNewIntent and onSaveInstanceState, so
         * renaming one must be done in all of them.
         */
        private const val PAGE_ARG = "fr.taltanix.apps.maitre.account.auth.view.displayPage"
        private const val EXIT_PAGE_ARG = "fr.taltanix.apps.maitre.account.auth.view.exitAccountPage"
        private const val USE_DEFAULT_EXIT_PAGE_ARG = "fr.taltanix.apps.maitre.account.auth.view.useDefaultExitPage"

        /**
         * Example: createIntent(context, Screen.LOGIN, null, true) stores "LOGIN" and true but no
         * EXIT_PAGE_ARG, so exitAccountPage is null and completing a flow finishes the activity.
         */
        fun createIntent(context: Context, page: Screen?, exitAccountPage: Screen?, useDefaultExitPage: Boolean) =
            Intent(
                context,
                AuthActivity::class.java
            ).apply {
                putExtra(PAGE_ARG, page?.name)
                if (exitAccountPage != null) {
                    putExtra(EXIT_PAGE_ARG, exitAccountPage.name)
                }
                putExtra(USE_DEFAULT_EXIT_PAGE_ARG, useDefaultExitPage)
            }
    }
}
