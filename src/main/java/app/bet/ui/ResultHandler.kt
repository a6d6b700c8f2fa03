/*
 * Holds one process-wide result callback; a result delivered with no callback set is dropped, and
 * setting a callback replaces the old one.
 */
package app.bet.ui

object ResultHandler {
    private var listener: ((Int) -> Unit)? = null

    fun deliverResult(resultCode: Int) {
        listener?.invoke(resultCode)
    }

    fun setListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    fun clearListener() {
        listener = null
    }
}
