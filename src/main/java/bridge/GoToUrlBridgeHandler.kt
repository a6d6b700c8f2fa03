package bridge

import app.webbridge.handlers.BridgeHandler
import app.webbridge.listener.WebAppCallback

/**
 * Dispatches the goToUrl bridge action to the callback.
 */
class GoToUrlBridgeHandler : BridgeHandler<Void, WebAppCallback>() {

    /**
     * Logs, then forwards data to openUrl; does nothing when no callback is set.
     */
    override fun handle() {
        rw0.a_2.a.x(TAG).a("handleUrlBridge WebAppBridge_goToUrl")
        callback?.openUrl(data)
    }
}
