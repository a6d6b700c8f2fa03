/*
 * Sets up a WebView with page, chrome and JavaScript bridge plumbing, then relays its events to
 * one optional WebViewCallback. Construction opens the URL at once and adds the close and redirect
 * JavaScript interfaces. ClientListener receives page and bridge events from WebClient and
 * forwards each one to whichever listener is attached at that moment. It also advances the load
 * state from LOADING to READY or ERROR. attachListener and detachListener keep the listener field
 * and both JavaScript interfaces pointing at the same target.
 */
package app.webview

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebSettings
import app.callback.ActionCallback
import app.callback.FlashHelperCheck
import app.callback.HelperCheck
import app.callback.UrlCallback
import app.web.AppWebChromeClient
import di.coreComponent
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.apps.maitre.datas.models.webapp.bridge.CloseJavascriptInterface
import fr.taltanix.apps.maitre.datas.models.webapp.bridge.PromotionsJavascriptInterface
import fr.taltanix.apps.maitre.datas.models.webapp.bridge.addCloseJavascriptInterface
import fr.taltanix.apps.maitre.datas.models.webapp.bridge.addOnUrlRedirectJavascriptInterface
import fr.taltanix.apps.maitre.datas.models.webapp.bridge.registerCloseCallback
import fr.taltanix.apps.maitre.datas.models.webapp.bridge.registerCloseLegacyCallback
import fr.taltanix.apps.maitre.datas.models.webapp.bridge.registerOnUrlRedirectCallback
import fr.taltanix.tech.core.android.WebView
import fr.taltanix.tech.core.tracking.TrackingProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.webbridge.listener.WebAppCallback
import app.webbridge.listener.WebViewCallback
import app.webview2.setupWebView
import app.game.ui.LoadStatus
import timber.log.Timber

class WebViewComponent(
    private val webView: WebView<*>,
    url: String,
    timeoutEnabled: Boolean
) : WebView.WebViewDelegate() {

    companion object

    /**
     * Null until attachListener runs and again after detachListener; every forward checks for
     * null, so events that arrive while detached are dropped.
     */
    private var listener: WebViewCallback? = null

    // Create inner class to retrieve outer listener
    private val clientListener = ClientListener()

    /**
     * Must stay after clientListener. Property initializers run in textual order, and WebClient's
     * constructor reads clientListener, so swapping the two would pass null.
     */
    private val client = WebClient(timeoutEnabled)
    private val scope: CoroutineScope
    private val dispatcher: CoroutineDispatchers
    private val tracker: TrackingProvider
    private val closeInterface: CloseJavascriptInterface
    private val promotionsInterface: PromotionsJavascriptInterface

    init {
        // Scope, dispatchers and tracker are all resolved from the WebView's own context.
        val coreComponent = webView.context.coreComponent()
        val context = coreComponent.context
        scope = coreComponent.applicationScope
        dispatcher = coreComponent.resourceProvider
        tracker = coreComponent.tracker
        closeInterface = CloseJavascriptInterface(context)
        promotionsInterface = PromotionsJavascriptInterface()

        webView.setupWebView()

        val webSettings = webView.settings
        webSettings.allowFileAccess = true
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webView.webViewClient = client
        // Each getter reads listener on every access, so the chrome client follows attach and
        // detach without being replaced and sees null while detached.
        webView.webChromeClient = AppWebChromeClient(
            "MaitreWebConsole",
            object : AppWebChromeClient.Listeners {
                override val fileChooserHandler: HelperCheck?
                    get() = listener

                override val windowHandler: UrlCallback?
                    get() = listener

                override val windowCloseHandler: ActionCallback?
                    get() = listener

                override val jsDialogHandler: FlashHelperCheck?
                    get() = listener
            })

        webView.open(url)

        webView.addCloseJavascriptInterface(closeInterface)
        webView.addOnUrlRedirectJavascriptInterface(promotionsInterface)
        tracker.onWebViewReleased(webView)
    }

    public override fun release() {
        tracker.detachWebView(webView)
    }

    /**
     * Replaces any earlier listener and hands the same object to both JavaScript interfaces.
     */
    fun attachListener(listener: WebViewCallback) {
        this.listener = listener
        closeInterface.attach(listener)
        promotionsInterface.attach(listener)
    }

    fun detachListener() {
        this.listener = null
        closeInterface.detach()
        promotionsInterface.detach()
    }

    /**
     * Bridges the client's callbacks to the outer listener field, so the client can be built
     * before any listener exists.
     */
    private inner class ClientListener : WebAppCallback, ActionCallback {
        override fun reload() {
            listener?.reload()
        }

        override fun openMailto(mailto: String) {
            listener?.openMailto(mailto)
        }

        override fun onLogin() {
            listener?.onLogin()
        }

        override fun onTriggered() {
            listener?.onTriggered()
        }

        override fun openUrl(url: String) {
            listener?.openUrl(url)
        }

        override fun onTimeout() {
            Timber.tag("MaitreWebViewComponent").w("Timeout received, set error state")
            // Setting ERROR makes a later onPageLoaded a no-op, because that method acts only in
            // LOADING. A page that finishes after the timeout never becomes READY.
            client.loadState = LoadStatus.ERROR
            listener?.onTimeout(true)
        }

        override fun onPageLoaded(urlLoaded: String) {
            // Only the first load seen in LOADING moves to READY; duplicate loads and loads after
            // a timeout are ignored.
            if (client.loadState == LoadStatus.LOADING) {
                Timber.tag("MaitreWebViewComponent")
                    .i("onPageLoaded, trigger onWidgetLoaded() with url %s", urlLoaded)
                // Stop timer
                client.cancelTimer()
                client.loadState = LoadStatus.READY
                // Add callback to webView after the page is loaded
                scope.launch(dispatcher.mainDispatcher) {
                    webView.registerCloseLegacyCallback()
                    webView.registerCloseCallback()
                    webView.registerOnUrlRedirectCallback()
                }
                listener?.onVideo(urlLoaded)
            }
        }

        override fun onBack() {
            listener?.onBack()
        }

        override fun dialPhone(tel: String) {
            listener?.dialPhone(tel)
        }

        override fun openLink(url: String) {
            listener?.openLink(url)
        }

        override fun onRefresh() {
            listener?.onRefresh()
        }

        override fun onShare() {
            listener?.onShare()
        }
    }

    /**
     * The timeout passed on is 30000 ms when enabled and -1 otherwise.
     */
    private inner class WebClient(timeoutEnabled: Boolean) :
        AbstractWebViewClient<WebAppCallback>(
            if (timeoutEnabled) 30000L else -1L,
            clientListener
        ) {
        override fun onPageStarted(view: android.webkit.WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // The tracker is detached when a page starts and attached again when it loads, so it
            // follows only fully loaded pages.
            tracker.detachWebView(webView)
        }

        override fun onPageLoaded(view: android.webkit.WebView, url: String, isDuplicateEvent: Boolean) {
            // Attaches before delegating to super, so tracking is already in place when the base
            // load handling runs.
            tracker.attachWebView(webView)
            super.onPageLoaded(view, url, isDuplicateEvent)
        }

        /**
         * Returns true when the URI is consumed here. The native-link interceptor is checked
         * first, then one exact URL; anything else goes to the base client. A new interceptor is
         * created for each URI.
         */
        override fun handleExternalUri(view: android.webkit.WebView, uri: Uri): Boolean {
            Timber.tag("MaitreWebViewComponent").w("Intercept %s", uri)
            val interceptor = NativeLinkInterceptor()
            when {
                interceptor.matches(uri) -> {
                    interceptor.withListener(webviewListener).handle()
                    return true
                }

                // The privacy center link is handed to the client callback
                "https://www.company.example/privacycenter-app" == uri.toString() -> {
                    webviewListener.reload()
                    return true
                }

                else -> return super.handleExternalUri(view, uri)
            }
        }
    }
}
