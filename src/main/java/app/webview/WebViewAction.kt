/*
 * Maps an action string received from web content to an enum entry, and each entry can build the
 * bridge handler for that action. fromAbbreviation matches by exact string equality and falls back
 * to UNKNOWN, so every input resolves to some handler.
 */
package app.webview

import app.webbridge.handlers.AuthenticateBridgeHandler
import app.webbridge.handlers.BridgeHandler
import app.webbridge.handlers.CloseBridgeHandler
import bridge.GoToUrlBridgeHandler
import app.webbridge.handlers.MailtoBridgeHandler
import app.webbridge.handlers.SignUpBridgeHandler
import app.webbridge.handlers.TelBridgeHandler
import app.webbridge.handlers.UnimplementedBridgeHandler

internal enum class WebViewAction(
    private val action: String?,
    private val dispatcherFunc: () -> BridgeHandler<*, *>
) {
    GO_TO_URL("goToUrl", { GoToUrlBridgeHandler() }),
    START_CONNECTION("startConnection", { CloseBridgeHandler() }),
    AUTHENTICATE("authenticate", { AuthenticateBridgeHandler() }),
    REGISTER("signUp", { SignUpBridgeHandler() }),
    PHONE_CALL("tel:", { TelBridgeHandler() }),
    MAILTO("mailto:", { MailtoBridgeHandler() }),
    /**
     * UNKNOWN has a null action, and fromAbbreviation returns early on a null argument, so the
     * loop never selects UNKNOWN by matching; it is reached only through the two fallbacks.
     */
    UNKNOWN(null, { UnimplementedBridgeHandler<Any?>() });

    /**
     * Each call runs dispatcherFunc again, so callers get a new handler every time. The cast is
     * unchecked because of type erasure, so wrong type arguments fail only when the handler is
     * used.
     */
    fun <T, L> createDispatcher(): BridgeHandler<T, L> {
        return dispatcherFunc() as BridgeHandler<T, L>
    }

    companion object {
        @JvmStatic
        fun fromAbbreviation(abbr: String?): WebViewAction {
            if (abbr == null) {
                return UNKNOWN
            }
            // Matching is exact equality in declaration order: "tel:" gives PHONE_CALL, but
            // "tel:0123" gives UNKNOWN because no prefix matching is done.
            for (value in values()) {
                if (value.action == abbr) {
                    return value
                }
            }
            return UNKNOWN
        }
    }
}
