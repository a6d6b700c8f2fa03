package app.webview

import android.net.Uri
import app.webbridge.handlers.BridgeHandler
import app.webbridge.listener.WebAppCallback

/**
 * Recognises the links a page hands to the native side instead of loading them: tel: and mailto:
 * by their scheme (the [WebViewAction] keys include the colon), the other bridge actions by the
 * link's host. [matches] keeps the action's handler, with the whole link as its data, for
 * [withListener].
 */
internal class NativeLinkInterceptor {

    private var handler: BridgeHandler<Void, WebAppCallback>? = null

    fun matches(uri: Uri): Boolean {
        val action = uri.bridgeAction()
        if (action == WebViewAction.UNKNOWN) {
            handler = null
            return false
        }
        handler = action.createDispatcher<Void, WebAppCallback>().apply { data = uri.toString() }
        return true
    }

    /** Only valid after [matches] returned true. */
    fun withListener(listener: WebAppCallback): BridgeHandler<Void, WebAppCallback> =
        checkNotNull(handler) { "No native link matched" }.withListener(listener)
}

/** True when the link is a native link that the page hands over rather than loads. */
internal fun Uri.isInterceptedUri(): Boolean = bridgeAction() != WebViewAction.UNKNOWN

private fun Uri.bridgeAction(): WebViewAction = when (scheme) {
    "tel", "mailto" -> WebViewAction.fromAbbreviation("$scheme:")
    null -> WebViewAction.UNKNOWN
    else -> WebViewAction.fromAbbreviation(host)
}
