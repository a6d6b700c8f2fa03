/*
 * Drives an account web page in a WebView and turns its navigation events into PageCallback calls.
 * At construction it takes a scope, dispatchers and tracker from the core component, installs a
 * timeout-aware client and a chrome client, and opens the URL. The client detaches the WebView
 * from the tracker when a page starts and reattaches it when one loads; a load cancels the timeout
 * and posts onHeaderReady on the main dispatcher, while a timeout or notifyError reports onError.
 * Listeners are set with setListeners and dropped with clearListeners.
 */
package app.webview

import android.graphics.Bitmap
import android.net.Uri
import app.callback.ActionCallback
import app.callback.FlashHelperCheck
import app.callback.HelperCheck
import app.callback.UrlCallback
import app.web.AppWebChromeClient
import app.web.callbacks.PageCallback
import app.webbridge.listener.WebNavigationListener
import app.webview2.setupWebView
import core.dispatchers.CoroutineDispatchers
import di.coreComponent
import fr.taltanix.tech.core.android.WebView
import fr.taltanix.tech.core.tracking.TrackingProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AccountDelegate(
    private val webView: WebView<AccountDelegate>,
    url: String
) : WebView.WebViewDelegate(), WebNavigationListener {

    private var listener: PageCallback? = null
    private var fileChooserListener: HelperCheck? = null
    private var jsDialogListener : FlashHelperCheck? = null
    private var createWindowListener: UrlCallback? = null
    private var closeWindowListener: ActionCallback? = null

    //region CoreComponent
    private val scope: CoroutineScope
    private val dispatchers: CoroutineDispatchers
    private val tracker: TrackingProvider
    //endregion

    private val webViewClient: AbstractWebViewClient<AccountDelegate> =
        object: AbstractWebViewClient<AccountDelegate>(webviewListener = this@AccountDelegate) {
            override fun onPageStarted(
                view: android.webkit.WebView,
                url: String,
                favicon: Bitmap?
            ) {
                super.onPageStarted(view, url, favicon)
                tracker.detachWebView(webView)
            }

            override fun onPageLoaded(
                view: android.webkit.WebView,
                url: String,
                isDuplicateEvent: Boolean
            ) {
                // Attached before super so the tracker is in place when this delegate's
                // onPageLoaded runs.
                tracker.attachWebView(webView)
                super.onPageLoaded(view, url, isDuplicateEvent)
            }

            override fun handleExternalUri(view: android.webkit.WebView, uri: Uri): Boolean {
                // Intercepted URIs report onPageLoaded to the PageCallback and bypass the base
                // goToPage handling.
                return if (uri.isInterceptedUri()) {
                    listener?.onPageLoaded()
                    true
                } else {
                    super.handleExternalUri(view, uri)
                }
            }
        }
    /**
     * Runs after the webViewClient initializer above, which creates the client without calling it;
     * tracker is assigned here before the client is installed and the URL opened.
     */
    init {
        webView.context.coreComponent().let {
            scope = it.applicationScope
            dispatchers = it.resourceProvider
            tracker = it.tracker
        }

        webView.setWebViewClient(webViewClient)

        webView.setWebChromeClient(
            AppWebChromeClient(
                "AccountWebConsole",
                object : AppWebChromeClient.Listeners {
                    // Getters read the fields on each call, so listeners set or cleared later take
                    // effect without reinstalling the chrome client.
                    override val fileChooserHandler get() = fileChooserListener
                    override val windowHandler get() = createWindowListener
                    override val windowCloseHandler get() = closeWindowListener
                    override val jsDialogHandler get() = jsDialogListener
                }
            ))

        webView.setupWebView()
        webView.open(url)
        tracker.onWebViewReleased(webView)
    }

    override fun release() {
        webViewClient.cancelTimer()
        tracker.detachWebView(webView)
    }

    override fun openUrl(url: String) {
        listener?.onUrlChanged(url)
    }

    /**
     * Called by the client when the timeout finishes.
     */
    override fun onClose() {
        notifyError()
    }

    override fun onPageLoaded(urlLoaded: String) {
        webViewClient.cancelTimer()
        // listener is read when the coroutine runs, so a clearListeners before then skips
        // onHeaderReady.
        scope.launch(dispatchers.mainDispatcher) {
            listener?.onHeaderReady()
        }
    }

    fun setListeners(
        fileChooserListener: HelperCheck,
        jsDialogListener : FlashHelperCheck,
        createWindowListener: UrlCallback,
        closeWindowListener: ActionCallback,
        listener: PageCallback
    ) {

        this.fileChooserListener = fileChooserListener
        this.jsDialogListener = jsDialogListener
        this.createWindowListener = createWindowListener
        this.closeWindowListener = closeWindowListener
        this.listener = listener
    }

    fun clearListeners() {
        fileChooserListener = null
        jsDialogListener = null
        createWindowListener = null
        listener = null
        closeWindowListener = null
    }

    /**
     * Stops the timeout so it cannot report a second error after this one.
     */
    fun notifyError() {
        webViewClient.cancelTimer()
        listener?.onError()
    }
}
