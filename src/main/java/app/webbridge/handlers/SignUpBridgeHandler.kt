package app.webbridge.handlers

import app.webbridge.listener.WebAppCallback

/**
 * Dispatches the sign-up bridge action to the callback.
 */
class SignUpBridgeHandler : BridgeHandler<Void, WebAppCallback>() {

    /**
     * Logs, then calls onLogin on the callback; nothing happens when the callback is null.
     */
    override fun handle() {
        rw0.a_2.a.x(TAG).a("handleUrlBridge WebAppBridge_signUp")
        callback?.onLogin()
    }
}
