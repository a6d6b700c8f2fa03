package app.bridge

import account.LoadState
import android.webkit.JavascriptInterface
import app.webview2.WebViewBridge
import logging.AppLogger
import org.json.JSONObject

/**
 * The constructor is private, so every instance comes from create, which always registers
 * jsInterface with the WebView.
 */
class ApplicationBridge private constructor(
    private val siteName: String,
    private val listener: ApplicationListener,
) : ApplicationFeature {
    /** Stops a second subscription to the status event until unsubscribe or reset clears it. */
    private var callbacksRegistered = false

    /**
     * WebView calls these methods on its own background thread; listener calls run there too.
     */
    private val jsInterface = object {
        @JavascriptInterface
        fun onStatusChanged(status: String?) {
            AppLogger.tag(TAG).d("Application status changed to %s", status)
            // A status the app does not know, or none, is reported as an error.
            val newStatus = LoadState.entries.firstOrNull { it.name == status } ?: LoadState.ERROR
            listener.onStatusChanged(newStatus)
        }

        @JavascriptInterface
        fun onRedirectionUrls(data: String?) {
            // Each key of the object is a URL and its value the name of the page it opens. A
            // payload that does not parse gives an empty map.
            val pageByUrls = try {
                val json = JSONObject(data ?: "{}")
                json.keys().asSequence().associateWith { json.getString(it) }
            } catch (e: Exception) {
                AppLogger.tag(TAG).w(e, "Failed to parse redirection urls")
                emptyMap()
            }
            listener.onRedirectionUrlsFetched(pageByUrls)
        }

        // This is only logged. The listener is not told about action errors.
        @JavascriptInterface
        fun onError(action: String, errorMessage: String?) {
            AppLogger.tag(TAG).w("Error in '%s' action: %s", action, errorMessage)
        }
    }

    override fun reset() {
        callbacksRegistered = false
    }

    override fun subscribeStatusChanged(webView: WebViewBridge) {
        if (callbacksRegistered) {
            AppLogger.tag(TAG).w("Callbacks were already registered")
            return
        }
        callbacksRegistered = true

        // The last status is replayed on subscription, so the current state arrives straight away.
        BaseBridge.DEFAULT.subscribeEvent(
            webView,
            STATUS_CHANGED_UNSUBSCRIBE,
            """window.ApiFrontCompte.Application.onStatusChanged('$siteName', function (data) {
    $JS_INTERFACE_NAME.onStatusChanged(data.data.status);
}, { replayLastEventOnSubscription: true });""",
        )
    }

    override fun unsubscribeStatusChanged(webView: WebViewBridge) {
        callbacksRegistered = false
        BaseBridge.DEFAULT.unsubscribeEvent(webView, STATUS_CHANGED_UNSUBSCRIBE)
    }

    override fun fetchRedirectionUrls(webView: WebViewBridge) {
        BaseBridge.DEFAULT.callPromise(
            webView,
            "window.ApiFrontCompte.Application.getRedirectionUrls('$siteName')",
            "function (data) { $JS_INTERFACE_NAME.onRedirectionUrls(JSON.stringify(data.data)); }",
            "function (reason) { $JS_INTERFACE_NAME.onError('getRedirectionUrls', reason); }",
        )
    }

    interface ApplicationListener {
        fun onStatusChanged(status: LoadState)
        fun onRedirectionUrlsFetched(pageByUrls: Map<String, String>)
    }

    companion object Factory {
        private const val TAG = "ApplicationBridge"

        // Name under which the callback object is exposed to the page's JavaScript
        private const val JS_INTERFACE_NAME = "applicationFeatureCallbackInterface"

        private const val STATUS_CHANGED_UNSUBSCRIBE = "applicationStatusChangedUnsubscribe"

        fun create(siteName: String, listener: ApplicationListener, runner: WebViewBridge): ApplicationBridge {
            val bridge = ApplicationBridge(siteName, listener)
            // WebView exposes a newly added interface only after the next page load.
            runner.addJavascriptInterface(bridge.jsInterface, JS_INTERFACE_NAME)
            return bridge
        }
    }
}
