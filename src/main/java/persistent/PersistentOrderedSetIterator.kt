/*
 * Walks a persistent ordered set from a starting element by following each entry's next link,
 * returning elements in insertion order.
 */
package persistent

import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

internal open class PersistentOrderedSetIterator<E> internal constructor(
    nextElement: Any?,
    map: Map<E, SetEntry>
) : Iterator<E> {
    private val map: Map<E, SetEntry>
    private var next: Any?
    private var count = 0

    init {
        this.map = map
        next = nextElement
    }

    private fun ensureHasNext() {
        if (!hasNext()) throw NoSuchElementException()
    }

    /**
     * Iteration ends after map.size elements rather than by checking next for an end marker.
     */
    override fun hasNext(): Boolean = count < map.size

    override fun next(): E {
        ensureHasNext()
        val currentNext: Any? = next
        count++
        val entry = map[currentNext as E] ?: throw ConcurrentModificationException(
            "Hash code of an element ($currentNext) has changed after it was added to the persistent set."
        )
        next = entry.next
        return currentNext as E
    }
}
