package app.webbridge.handlers

import app.webbridge.listener.WebAppCallback

/**
 * Dispatches the authenticate bridge action to the callback.
 */
class AuthenticateBridgeHandler : BridgeHandler<Void, WebAppCallback>() {

    /**
     * Logs, then calls onBack on the callback; nothing happens when the callback is null.
     */
    override fun handle() {
        rw0.a_2.a.x(TAG).a("handleUrlBridge WebAppBridge_authenticate")
        callback?.onBack()
    }
}
