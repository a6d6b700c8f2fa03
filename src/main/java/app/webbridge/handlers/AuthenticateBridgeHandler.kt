package app.webbridge.handlers

import app.webbridge.listener.WebAppCallback
import timber.log.Timber

/**
 * Dispatches the authenticate bridge action to the callback.
 */
class AuthenticateBridgeHandler : BridgeHandler<Void, WebAppCallback>() {

    /**
     * Logs, then calls onBack on the callback; nothing happens when the callback is null.
     */
    override fun handle() {
        Timber.tag(TAG).d("handleUrlBridge WebAppBridge_authenticate")
        callback?.onBack()
    }
}
