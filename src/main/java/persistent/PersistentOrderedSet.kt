/*
 * Holds an immutable insertion-ordered set as a doubly linked chain stored in a map. Each element
 * keys an entry with its previous and next neighbours, and first and last mark the ends of the
 * chain. add and remove return new instances over updated maps and leave this one unchanged.
 */
package persistent

import kotlin.collections.i_2
import collections.persistent.h_2
import q1.d_2
import app.counter.c_2

internal class PersistentOrderedSet<E> // invariant: first and last are either both the c_2 marker or elements in the map
constructor(
    private val first: Any?,
    private val last: Any?,
    private val map: d_2<E, SetEntry>
) : i_2<E>(), h_2<E> {
    override fun add(element: E): h_2<E> {
        if (map.containsKey(element)) return this
        return if (this.isEmpty()) {
            val newMap = map.s(element, SetEntry())
            PersistentOrderedSet(element, element, newMap)
        } else {
            // Appending links the chain both ways: the old last gains element as its next, and
            // element gets the old last as its previous. For example, adding c to [a, b] yields
            // [a, b, c].
            val lastEntry = map[last as E]!!

            val newMap = map.s(last as E, lastEntry.withNext(element)).
                s(element, SetEntry(this.last))
            PersistentOrderedSet(first, element, newMap)
        }
    }

    override val size: Int get() = map.size

    override fun contains(element: E): Boolean = map.containsKey(element)

    override fun iterator(): Iterator<E> =
        PersistentOrderedSetIterator(first, map)

    override fun remove(element: E): h_2<E> {
        val entry = map[element] ?: return this
        var newMap = map.t(element)
        if (entry.hasPrevious) {
            val prevEntry = newMap[entry.previous as E]!!
            newMap = newMap.s(entry.previous as E, prevEntry.withNext(entry.next))
        }
        if (entry.hasNext) {
            val nextEntry = newMap[entry.next as E]!!
            newMap = newMap.s(entry.next as E, nextEntry.withPrevious(entry.previous))
        }
        // An element with no previous was first, so its next takes over as first, and the same
        // holds for last. For example, removing a from [a, b, c] gives first b and last c.
        val newFirst = if (!entry.hasPrevious) entry.next else first
        val newLast = if (!entry.hasNext) entry.previous else last

        return PersistentOrderedSet(newFirst, newLast, newMap)
    }

    companion object {
        private val EMPTY: PersistentOrderedSet<Any?> = PersistentOrderedSet(c_2.a, c_2.a, d_2.d.a())

        fun <E> empty(): h_2<E> = EMPTY as h_2<E>
    }
}
