package bridge

import app.webbridge.handlers.BridgeHandler
import app.webbridge.listener.WebAppCallback
import timber.log.Timber

/**
 * Dispatches the goToUrl bridge action to the callback.
 */
class GoToUrlBridgeHandler : BridgeHandler<Void, WebAppCallback>() {

    /**
     * Logs, then forwards data to openUrl; does nothing when no callback is set.
     */
    override fun handle() {
        Timber.tag(TAG).d("handleUrlBridge WebAppBridge_goToUrl")
        callback?.openUrl(data)
    }
}
