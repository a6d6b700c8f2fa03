package app.bridge

import app.webview2.WebViewBridge

/**
 * Player feature of the web application: status subscriptions, bet limit and end of bet.
 */
interface WebFeature {
    /** Forgets the local subscription state after the page was reloaded. */
    fun reset()

    fun subscribeStatusChanged(webView: WebViewBridge)

    fun unsubscribeStatusChanged(webView: WebViewBridge)

    /** Asks the page for the current bet limit; the answer comes through the bridge's callbacks. */
    fun fetchBetLimit(webView: WebViewBridge)

    /** Tells the page that the user finished a bet. */
    fun openWebView(webView: WebViewBridge)

    /** Asks the page for the whole player status; the answer comes through the callbacks. */
    fun closeWebView(webView: WebViewBridge)
}
