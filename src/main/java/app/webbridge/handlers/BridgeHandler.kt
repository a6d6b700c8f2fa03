package app.webbridge.handlers

/**
 * Handles one bridge action sent by a web page: [data] is the action's payload, [callback] the
 * listener that carries it out. [T] is the type of the action's result and [L] the listener's type.
 */
abstract class BridgeHandler<T, L> {

    var callback: L? = null

    var data: String = ""

    /** Sets the listener the action is handed to, and returns this handler. */
    fun withListener(listener: L): BridgeHandler<T, L> {
        callback = listener
        return this
    }

    abstract fun handle()

    companion object {
        const val TAG = "BridgeHandler"
    }
}
