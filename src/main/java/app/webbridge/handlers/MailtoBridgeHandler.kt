package app.webbridge.handlers

import app.webbridge.listener.WebAppCallback
import timber.log.Timber

/**
 * Dispatches the mailto bridge action to the callback.
 */
class MailtoBridgeHandler : BridgeHandler<Void, WebAppCallback>() {

    /**
     * Logs, then forwards data to openMailto; does nothing when no callback is set.
     */
    override fun handle() {
        Timber.tag(TAG).d("handleUrlBridge WebAppBridge_MAILTO")
        callback?.openMailto(data)
    }
}
