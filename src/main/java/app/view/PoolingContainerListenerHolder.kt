/*
 * Keeps one view's list of PoolingContainerListener objects and forwards recycle notifications to
 * them.
 */
package app.view

internal class PoolingContainerListenerHolder {
    private val listeners = ArrayList<PoolingContainerListener>()

    fun addListener(listener: PoolingContainerListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: PoolingContainerListener) {
        // Only the first equal entry is removed, because add accepts duplicates.
        listeners.remove(listener)
    }

    // Notifies listeners in reverse order of registration.
    fun onRecycled() {
        for (i in listeners.indices.reversed()) {
            listeners[i].onRecycled()
        }
    }
}
