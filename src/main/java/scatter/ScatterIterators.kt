/*
 * Adds two position-based ScatterSet iterators: one yields keyAt and the other valueAt, for
 * positions 0 until size().
 */
package scatter

fun <T> ScatterSet<T>.intIterator() =
    object : IntIterator() {
        private var index = 0

        override fun nextInt() = keyAt(index++)

        // Calls size() on every check, so a change in size during iteration moves the stopping
        // point.
        override fun hasNext() = index < size()
    }

/**
 * An iterator over the values of the [ScatterSet].
 */
fun <T> ScatterSet<T>.iterator(): Iterator<T> =
    object : Iterator<T> {
        private var index = 0

        override fun hasNext() = index < size()

        override fun next() = valueAt(index++)
    }
