package app.webbridge.handlers

import app.webbridge.listener.WebAppCallback
import timber.log.Timber

/**
 * Dispatches the sign-up bridge action to the callback.
 */
class SignUpBridgeHandler : BridgeHandler<Void, WebAppCallback>() {

    /**
     * Logs, then calls onLogin on the callback; nothing happens when the callback is null.
     */
    override fun handle() {
        Timber.tag(TAG).d("handleUrlBridge WebAppBridge_signUp")
        callback?.onLogin()
    }
}
