package app.readonly

/**
 * [ListIterator] wrapper to disable modification operations.
 *
 * @property delegate The original inner iterator.
 */
class ReadOnlyListIterator<E>(private val delegate: ListIterator<E>) : ListIterator<E> {

    /**
     * Every call forwards to delegate, so position state lives only in the wrapped iterator. Set,
     * add and remove are not exposed.
     */
    override fun hasNext(): Boolean = delegate.hasNext()

    override fun hasPrevious(): Boolean = delegate.hasPrevious()

    override fun next(): E = delegate.next()

    override fun nextIndex(): Int = delegate.nextIndex()

    override fun previous(): E = delegate.previous()

    override fun previousIndex(): Int = delegate.previousIndex()
}
