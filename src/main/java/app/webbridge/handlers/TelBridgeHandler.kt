package app.webbridge.handlers

import app.webbridge.listener.WebAppCallback
import timber.log.Timber

/**
 * Dispatches the tel bridge action to the callback.
 */
class TelBridgeHandler : BridgeHandler<Void, WebAppCallback>() {

    /**
     * Logs, then forwards data to dialPhone; does nothing when no callback is set.
     */
    override fun handle() {
        Timber.tag(TAG).d("handleUrlBridge WebAppBridge_TEL")
        callback?.dialPhone(data)
    }
}
