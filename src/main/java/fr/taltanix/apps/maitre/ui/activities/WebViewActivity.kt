/*
 * Hosts one WebView that loads a URL taken from the launching intent, and handles JavaScript
 * bridge callbacks such as dialing, mail, login, redirects and timeouts. loadFromIntent is the
 * single loading path. onCreate and onNewIntent both call it, and it tears down any previous
 * WebView before creating and binding a new one. The error layer switches between loading, error
 * and ready states. The WebView joins its container only when revealWebView runs after a delayed
 * handler post. Callers start the screen through buildIntent, and HeaderLayoutDelegate wraps the
 * header when the purse is to be hidden.
 */
package fr.taltanix.apps.maitre.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import app.account.nav.AccountNavigator
import app.ext.withCrossButton
import app.ui.contract.MainView
import app.mission.action.ActionLookupUseCase
import app.navigation.Origin
import app.privacy.PrivacyCookiesComponent
import app.ui.extensions.getAppLegacyComponent
import app.util5.chooseViewer
import app.util5.dialPhone as dialPhoneIntent
import app.util5.isPdfFile
import app.web.FileChooserHelper
import app.web.JsDialog
import app.webbridge.listener.WebViewCallback
import app.webview.WebViewComponent
import analytics2.AnalyticsScreen
import analytics2.TrackerCollection
import buildconfig.BuildConfig
import fr.taltanix.apps.maitre.ui.base.component.ErrorLayerComponent
import fr.taltanix.apps.maitre.ui.base.model.BannerModel
import fr.taltanix.apps.maitre.ui.components.HeaderLayout
import fr.taltanix.tech.core.android.WebView
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import kotlinx.coroutines.launch
import app.config.store.ConfigMissionStore
import navigation2.extractUrlParam
import navigation2.startModule
import resources.LayoutIds
import resources.StringIds
import resources.ViewIds
import timber.log.Timber
import urlfilter.UrlFilter

open class WebViewActivity : BaseWebViewActivity(), WebViewCallback {

    companion object {
        @JvmOverloads
        fun buildIntent(
            context: Context,
            url: String,
            title: String? = null,
            trackingChapters: Array<String>? = null,
            hidePurse: Boolean = false
        ): Intent {
            val uri = url.toUri()
            // PDF URLs skip this activity and return the viewer intent from chooseViewer. Every
            // other URL targets WebViewActivity, stored under the same key that loadFromIntent and
            // onSaveInstanceState use.
            return if (uri.isPdfFile()) {
                context.chooseViewer(uri)
            } else {
                Intent(context, WebViewActivity::class.java)
                    .putExtra("fr.taltanix.apps.maitre.ui.activities:URL", url)
                    .apply {
                        // Null options and a false hidePurse add no extra, so readers fall back to
                        // their defaults: a missing title means applyDefaultTitle, and a missing
                        // HIDE_PURSE reads as false.
                        trackingChapters?.let { putExtra("fr.taltanix.apps.maitre.EXTRA_TRACKING_CHAPTERS_KEY", it) }
                        title?.let { putExtra("fr.taltanix.apps.maitre.ui.activities:TITLE", it) }
                        if (hidePurse) putExtra("fr.taltanix.apps.maitre.HIDE_PURSE", true)
                    }
            }
        }
    }

    protected open fun errorTrackingChapters(): Array<String> = AnalyticsScreen.WEBVIEW_ERROR.segments

    protected lateinit var webViewErrorLayer: ErrorLayerComponent

    protected lateinit var webViewContainer: FrameLayout

    private var url: String? = null

    /**
     * Holds the current WebView. Each loadFromIntent replaces it, and it is null when
     * WebView.create returns null. Only this class can assign it.
     */
    protected var webViewInstance: WebView<WebViewComponent>? = null
        private set

    lateinit var activateCriteriaUseCase: ActionLookupUseCase

    lateinit var isUrlSanitationRequiredUseCase: UrlFilter

    lateinit var buildConfig: BuildConfig

    lateinit var trackers: TrackerCollection

    override fun getLogTag(): String = "WebViewActivity"

    /**
     * Uses the main looper so the delayed reveal runs on the UI thread. onDestroy removes
     * showRunnable from this handler.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val showRunnable = Runnable { revealWebView() }

    protected open fun isSecureMode(): Boolean = false

    override fun requiresPrivacyConsent(): Boolean = false

    override fun inflateLayout(inflater: LayoutInflater): View = inflater.inflate(LayoutIds.activity_web_view, null)

    override fun setupViews() {
        super.setupViews()
        val layout = findViewById<HeaderLayout>(ViewIds.header_layout)!!
        // With HIDE_PURSE true, the header is exposed through HeaderLayoutDelegate; otherwise it
        // is the HeaderLayout itself. A null intent also falls back to the layout.
        headerLayout = intent?.getBooleanExtra("fr.taltanix.apps.maitre.HIDE_PURSE", false)?.let {
            if (it) HeaderLayoutDelegate(layout) else layout
        } ?: layout
        webViewContainer = findViewById<FrameLayout>(ViewIds.webview_container)!!
        val layer = findViewById<ErrorLayerComponent>(ViewIds.webview_errorlayer)!!
        layer.showLoading()
        layer.setLoadingText("")
        // Retry handler. Without a default URL on the current WebView, it shows the network error
        // again through onTimeout(false). Otherwise it shows loading again and reloads that
        // default URL.
        layer.setErrorButtonClickListener {
            val defaultUrl = webViewInstance?.defaultUrl
            if (defaultUrl == null) {
                onTimeout(false)
            } else {
                layer.showLoading()
                defaultUrl.reload()
            }
        }
        webViewErrorLayer = layer
    }

    protected fun loadFromIntent(intent: Intent) {
        // Destroy old WebView if present to avoid leaks
        webViewInstance?.let {
            // The field is cleared before the listener is detached and the view destroyed, so
            // webViewInstance never points at an instance being torn down.
            webViewInstance = null
            it.delegate.detachListener()
            it.destroy()
        }
        var decodedUrl: String? = null
        try {
            decodedUrl = intent.getStringExtra("fr.taltanix.apps.maitre.ui.activities:URL")

            // For deep links, a URL-encoded "url" extra, when present, replaces the explicit URL
            // extra. For example, "a%2Fb" decodes to "a/b".
            if (intent.getBooleanExtra("is_deep_link_flag", false)) {
                if (intent.hasExtra("url")) {
                    decodedUrl = URLDecoder.decode(intent.getStringExtra("url"), "UTF-8")
                }
            }
        } catch (e: UnsupportedEncodingException) {
            Timber.tag(getLogTag()).w(e)
        }

        if (intent.hasExtra("fr.taltanix.apps.maitre.ui.activities:TITLE")) {
            title = intent.getStringExtra("fr.taltanix.apps.maitre.ui.activities:TITLE")
        } else {
            applyDefaultTitle()
        }

        // Stored even when null or empty, so onSaveInstanceState saves exactly what was requested.
        url = decodedUrl
        // A missing or empty URL goes straight to the network error layer without creating a
        // WebView.
        if (decodedUrl.isNullOrEmpty()) {
            onTimeout(false)
            return
        }

        // At this point decodedUrl is non-null and non-empty
        val loadUrl = decodedUrl
        // Only release builds whose URL matches the filter get FLAG_SECURE, which blocks
        // screenshots and screen recording of this window. Nothing here clears the flag, so it
        // stays set for later intents handled by the same activity.
        if (buildConfig.isRelease && isUrlSanitationRequiredUseCase.matchesAny(loadUrl)) {
            Timber.tag(getLogTag()).v("onCreate %s, apply flag secure to avoid screen capture", this)
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        webViewErrorLayer.showLoading()
        // The new WebView is not added to webViewContainer here. In this class, only revealWebView
        // adds it, after onVideo has scheduled the reveal.
        val newWebView = WebView.create(this) { component ->
            WebViewComponent(component, loadUrl, isSecureMode())
        }
        newWebView?.let {
            // Only a successfully created WebView gets the listener and the lifecycle binding. A
            // null result leaves webViewInstance null.
            it.delegate.attachListener(this)
            it.bindToLifecycle(this)
        }
        webViewInstance = newWebView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (redirectIfCatalogNotReady(savedInstanceState)) return
        // Injection runs before loadFromIntent because loadFromIntent reads buildConfig and the
        // URL filter, and its onTimeout path reads trackers, all through lateinit fields.
        getAppLegacyComponent().injectWebViewActivity(this)
        super.onCreate(savedInstanceState)
        // loadFromIntent, called next, assigns url again from the intent.
        url = savedInstanceState?.getString("fr.taltanix.apps.maitre.ui.activities:URL")
        loadFromIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        // Attaches the listener again on every start, although loadFromIntent already attached it
        // when it created the WebView.
        webViewInstance?.delegate?.attachListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the pending reveal first keeps revealWebView from touching views after
        // destruction.
        handler.removeCallbacks(showRunnable)
        webViewInstance?.let { wv ->
            wv.delegate.detachListener()
            // Loading about:blank stops the page content. The destroy and the clearing of the
            // field happen 100 ms later, on the WebView's own message queue.
            wv.open("about:blank")
            wv.postDelayed({
                wv.destroy()
                webViewInstance = null
            }, 100)
        }
        // This check covers an onCreate that returned early, before setupViews assigned the layer.
        if (this::webViewErrorLayer.isInitialized) {
            webViewErrorLayer.setErrorButtonClickListener(null)
        }
    }

    override fun onBack() {
        closeCallback.onTriggered()
    }

    override fun close() {
        closeCallback.onTriggered()
    }

    override fun isFlashAllowed(dialog: JsDialog): Boolean = imageChooserCallback.isFlashAllowed(dialog)

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        loadFromIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        webViewInstance?.onPause()
    }

    override fun isAllowed(helper: FileChooserHelper): Boolean = permissionCallback.isAllowed(helper)

    override fun onResume() {
        super.onResume()
        webViewInstance?.onResume()
        // Chapters passed through buildIntent are sent as a page view to both trackers on every
        // resume, not only the first.
        intent?.getStringArrayExtra("fr.taltanix.apps.maitre.EXTRA_TRACKING_CHAPTERS_KEY")?.let { chapters ->
            trackers.apply {
                pianoAnalytics.sendPageView(chapters)
                eulerian.trackPageChapters(chapters)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("fr.taltanix.apps.maitre.ui.activities:URL", url)
    }

    /**
     * Dial the phone number passed in argument when Javascript in WebView requires it.
     */
    override fun dialPhone(tel: String) {
        startActivity(dialPhoneIntent(tel))
    }

    override fun onRefresh() {
        // Starts authentication through onTriggered, then closes this screen.
        onTriggered()
        finish()
    }

    override fun onUrlRedirect(code: String) {
        // Looks up the configured mission whose code matches the redirect code. With no match,
        // nothing happens.
        val configMission =
            ConfigMissionStore.getConfigMissions()?.firstOrNull { it.code == code }
        if (configMission != null && configMission.shouldActivate) {
            // Activation runs in a coroutine tied to this activity's lifecycle, so it is cancelled
            // if the activity is destroyed first.
            lifecycleScope.launch {
                activateCriteriaUseCase.lookupAction(configMission.codeMission)
            }
        }
        configMission?.uriMobile?.let {
            val data = it.toUri()
            // A mobile URI whose host is "webview" opens the URL extracted from its parameters in
            // a new WebViewActivity. Any other URI is sent as ACTION_VIEW, flagged as in-app and
            // with the cross-button extra.
            if (data.host == "webview") {
                openLink(it.extractUrlParam())
            } else {
                startActivity(
                    Intent(Intent.ACTION_VIEW, data).apply {
                        putExtra("FROM_INAPP", true)
                        putExtra("fr.taltanix.apps.maitre.mustDisplayCrossBtnKey", true)
                    }
                )
            }
        }
    }

    override fun openLink(url: String) {
        startActivity(buildIntent(this, url))
    }

    override fun openUrl(url: String) {
        // Works like openLink but asks the target screen to show a cross button. For a PDF URL,
        // the extra goes on the viewer intent instead.
        startActivity(buildIntent(this, url).putExtra("fr.taltanix.apps.maitre.mustDisplayCrossBtnKey", true))
    }

    /**
     * Open a basic mail app when Javascript in WebView requires it.
     */
    override fun openMailto(mailto: String) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = "mailto:".toUri()
            // Every "mailto:" occurrence is removed, so "mailto:someone" becomes the single
            // recipient "someone".
            putExtra(Intent.EXTRA_EMAIL, arrayOf(mailto.replace("mailto:", "")))
        }
        // The chooser is shown with an empty title.
        startActivity(Intent.createChooser(intent, ""))
    }

    override fun onLogin() {
        startModule(AccountNavigator.registerIntent(this))
    }

    override fun onAuthResult(success: Boolean, data: Parcelable?) {
        super.onAuthResult(success, data)
        if (success) {
            webViewInstance?.let {
                Timber.tag(getLogTag()).i("Reloading game after authentication success")
                // Only a successful authentication reloads the current WebView; a failure leaves
                // the page as it is.
                it.reload()
            }
        }
    }

    override fun onShare() {
        // Do nothing
    }

    override fun onTriggered() {
        startAuthentication(Origin.OTHER)
    }

    override fun onVideo(url: String) {
        scheduleReveal()
    }

    override fun onUrlSelected(url: String) {
        webLinkCallback.onUrlSelected(url)
    }

    override fun reload() {
        // Unlike the WebView's own reload, this opens the privacy cookies screen with a cross
        // button and closes this activity.
        startModule(PrivacyCookiesComponent.buildActivity(this).withCrossButton())
        finish()
    }

    override fun onTimeout(isTimeout: Boolean) {
        // Either way, an error page view is tracked and the container is hidden. A true isTimeout
        // shows the cookie-saving error text, and false shows the generic network error.
        trackers.pianoAnalytics.sendPageView(errorTrackingChapters())
        Timber.tag(getLogTag()).i("Show error layer")
        webViewContainer.visibility = View.GONE
        webViewErrorLayer.setErrorText(if (isTimeout) StringIds.ERROR_SAVE_COOKIES else StringIds.NETWORK_ERROR)
        webViewErrorLayer.showError()
    }

    override fun getWebView(): WebView<*>? = webViewInstance

    // Shows the loader, then reveals the WebView after a short delay
    private fun scheduleReveal() {
        // Skipped once the activity is finishing or destroyed, so no delayed reveal gets queued.
        if (isFinishing || isDestroyed) return
        webViewErrorLayer.showLoading()
        // A video event shows the loader, then reveals the WebView 1000 ms later.
        handler.postDelayed(showRunnable, 1000)
    }

    private fun revealWebView() {
        val wv = webViewInstance ?: return
        if (isFinishing || isDestroyed) return
        // The parent check stops the same WebView from being added twice when the reveal runs more
        // than once.
        if (wv.parent == null) {
            webViewContainer.addView(wv)
        }
        webViewContainer.visibility = View.VISIBLE
        webViewErrorLayer.showReady()
    }

    override lateinit var headerLayout: MainView

    /**
     * Forwards each MainView call it overrides to the wrapped HeaderLayout, except isDrawerOpen,
     * which always reports false.
     */
    private class HeaderLayoutDelegate(private val layout: HeaderLayout) : MainView {
        override fun getRootView(): View = layout.rootView
        override val toolbar: Toolbar
            get() = layout.toolbar

        override fun isDrawerOpen(): Boolean = false
        override fun showLoader() = layout.showLoader()
        override fun hideLoader() = layout.hideLoader()
        override fun setConnectionStatus(isConnected: Boolean) =
            layout.setConnectionStatus(isConnected)

        override fun setBadgeCount(badgeCount: Int) = layout.setBadgeCount(badgeCount)
        override fun clearBanner() = layout.clearBanner()
        override fun setAppBarBackground(bannerModel: BannerModel) =
            layout.setAppBarBackground(bannerModel)

        override fun hideKeyboard() = layout.hideKeyboard()
        override fun hideToolbar() = layout.hideToolbar()
        override fun showToolbar() = layout.showToolbar()
        override fun setOnBackClick(action: () -> Unit) = layout.setOnBackClick(action)
        override fun setOnNavigationClick(action: () -> Unit) = layout.setOnNavigationClick(action)
        override fun setOnCloseClick(action: () -> Unit) {
            layout.setOnCloseClick(action)
        }

        override fun attachAppBar(provider: MainView.AppBarHost) {
            layout.attachAppBar(provider)
        }

        override fun detachAppBar(provider: MainView.AppBarHost) {
            layout.detachAppBar(provider)
        }

        override fun setMainHeaderLogo(resId: Int) {
            layout.setMainHeaderLogo(resId)
        }

        override fun setMainHeaderLogo(uri: String) {
            layout.setMainHeaderLogo(uri)
        }

        override fun setPurseBackgroundColor(colorResId: Int) {
            layout.setPurseBackgroundColor(colorResId)
        }
    }
}
