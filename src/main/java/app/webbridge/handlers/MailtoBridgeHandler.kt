package app.webbridge.handlers

import app.webbridge.listener.WebAppCallback

/**
 * Dispatches the mailto bridge action to the callback.
 */
class MailtoBridgeHandler : BridgeHandler<Void, WebAppCallback>() {

    /**
     * Logs, then forwards data to openMailto; does nothing when no callback is set.
     */
    override fun handle() {
        rw0.a_2.a.x(TAG).a("handleUrlBridge WebAppBridge_MAILTO")
        callback?.openMailto(data)
    }
}
