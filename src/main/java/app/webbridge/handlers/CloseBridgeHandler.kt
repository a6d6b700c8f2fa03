/*
 * Forwards its bridge action to the callback's onRefresh, and does nothing when the callback is
 * null.
 */
package app.webbridge.handlers

import app.webbridge.listener.WebAppCallback

class CloseBridgeHandler : BridgeHandler<Void, WebAppCallback>() {

    override fun handle() {
        callback?.onRefresh()
    }
}
