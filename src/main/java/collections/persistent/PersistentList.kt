/*
 * Declares a read-only persistent list and a SubList view that stores only its source and offsets
 * and reads through to the source.
 */
package collections.persistent

import app.counter.d_2

public interface PersistentList<out E> : List<E>, PersistentCollection<E> {

    /**
     * A view of [source] between fromIndex(inclusive) and toIndex(exclusive).
     */
    class SubList<E>(
        private val source: PersistentList<E>,
        private val fromIndex: Int,
        private val toIndex: Int,
    ) : AbstractList<E>(), PersistentList<E> {

        override val size: Int

        init {
            d_2.c(fromIndex, toIndex, source.size)
            // Example: fromIndex 2 and toIndex 5 give size 3, and get(0) then reads source[2].
            size = toIndex - fromIndex
        }

        override fun subList(fromIndex: Int, toIndex: Int): PersistentList<E> {
            d_2.c(fromIndex, toIndex, size)
            // The offsets are added to this view's start, so a sublist of a sublist points at the
            // original source and not at this view.
            return SubList(source, this.fromIndex + fromIndex, this.fromIndex + toIndex)
        }

        override fun get(index: Int): E {
            d_2.a(index, size)
            return source[fromIndex + index]
        }
    }
}
