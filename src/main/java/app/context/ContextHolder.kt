/*
 * Holds the latest Context in a volatile field and pushes it to ContextListener objects:
 * setContext stores it and calls each registered listener, and addListener first replays the
 * current context, if one is set, to the newcomer.
 */
package app.context

import android.content.Context

import java.util.concurrent.CopyOnWriteArraySet

class ContextHolder {

    @Volatile
    private var currentContext: Context? = null

    val context: Context?
        get() = currentContext

    /**
     * A copy-on-write set lets setContext iterate safely while other threads add or remove
     * listeners.
     */
    private val listeners: MutableSet<ContextListener> = CopyOnWriteArraySet()

    /**
     * Called when a new context must be registered
     */
    fun setContext(context: Context) {
        currentContext = context

        listeners.forEach { it.onContextChanged(context) }
    }

    /**
     * Called when the current context must be removed
     */
    fun clearContext() {
        // Listeners are called only from setContext and addListener, so clearing is not announced
        // to them.
        currentContext = null
    }

    fun addListener(listener: ContextListener) {
        currentContext?.let(listener::onContextChanged)

        listeners.add(listener)
    }

    fun removeListener(listener: ContextListener) {
        listeners.remove(listener)
    }

}
