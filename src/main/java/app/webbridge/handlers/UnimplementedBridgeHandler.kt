package app.webbridge.handlers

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
        rw0.a_2.a.a(TAG, "UnimplementedDispatcher")
    }
}
