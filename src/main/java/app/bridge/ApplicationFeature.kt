package app.bridge

import app.webview2.WebViewBridge

/**
 * Application feature of the web application: its loading status and the pages it redirects to.
 */
interface ApplicationFeature {
    /** Forgets the local subscription state after the page was reloaded. */
    fun reset()

    fun subscribeStatusChanged(webView: WebViewBridge)

    fun unsubscribeStatusChanged(webView: WebViewBridge)

    /** Asks the page which URLs open which page; the answer comes through the bridge's listener. */
    fun fetchRedirectionUrls(webView: WebViewBridge)
}
