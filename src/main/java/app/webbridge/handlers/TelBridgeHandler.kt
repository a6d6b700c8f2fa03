package app.webbridge.handlers

import app.webbridge.listener.WebAppCallback

/**
 * Dispatches the tel bridge action to the callback.
 */
class TelBridgeHandler : BridgeHandler<Void, WebAppCallback>() {

    /**
     * Logs, then forwards data to dialPhone; does nothing when no callback is set.
     */
    override fun handle() {
        rw0.a_2.a.x(TAG).a("handleUrlBridge WebAppBridge_TEL")
        callback?.dialPhone(data)
    }
}
