package app.webbridge.handlers

import timber.log.Timber

/**
 * Handles bridge actions that have no implementation.
 *
 * @param L the listener type
 */
class UnimplementedBridgeHandler<L> : BridgeHandler<Void, L>() {

    /**
     * Only logs; no listener is ever invoked for these actions.
     */
    override fun handle() {
        Timber.d(TAG, "UnimplementedDispatcher")
    }
}
