package app.bridge

import app.webview2.WebViewBridge

/**
 * Connection feature of the web application.
 */
interface ConnectionFeature {
    /** Asks the page whether the session is alive; the answer comes through the bridge's listener. */
    fun checkSessionAlive(webView: WebViewBridge)
}
