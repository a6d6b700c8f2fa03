package app.bridge

import android.webkit.JavascriptInterface
import app.webview2.WebViewBridge
import logging.AppLogger

/**
 * The constructor is private, so every instance comes from create, which always registers
 * jsInterface with the WebView.
 */
class ConnectionBridge private constructor(
    private val siteName: String,
    private val listener: ConnectionListener,
) : ConnectionFeature {

    /**
     * WebView calls these methods on its own background thread; listener calls run there too.
     */
    private val jsInterface = object {
        @JavascriptInterface
        fun onSessionAlive(alive: Boolean) {
            AppLogger.tag(TAG).d("Session alive: %b", alive)
            listener.onSessionAliveResult(alive)
        }

        @JavascriptInterface
        fun onSessionAliveError(errorMessage: String?) {
            AppLogger.tag(TAG).w("Session alive check failed: %s", errorMessage)
            listener.onSessionAliveError(errorMessage.orEmpty())
        }
    }

    override fun checkSessionAlive(webView: WebViewBridge) {
        BaseBridge.DEFAULT.callPromise(
            webView,
            "window.ApiFrontCompte.Connection.checkSessionIsAlive('$siteName')",
            "function (data) { $JS_INTERFACE_NAME.onSessionAlive(data.data.isAlive === true); }",
            "function (reason) { $JS_INTERFACE_NAME.onSessionAliveError('' + reason); }",
        )
    }

    interface ConnectionListener {
        fun onSessionAliveResult(alive: Boolean)
        fun onSessionAliveError(error: String)
    }

    companion object Factory {
        private const val TAG = "ConnectionBridge"

        // Name under which the callback object is exposed to the page's JavaScript
        private const val JS_INTERFACE_NAME = "connectionFeatureCallbackInterface"

        fun create(siteName: String, listener: ConnectionListener, runner: WebViewBridge): ConnectionBridge {
            val bridge = ConnectionBridge(siteName, listener)
            // WebView exposes a newly added interface only after the next page load.
            runner.addJavascriptInterface(bridge.jsInterface, JS_INTERFACE_NAME)
            return bridge
        }
    }
}
