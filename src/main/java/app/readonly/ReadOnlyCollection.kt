package app.readonly

/**
 * Read-only wrapper for a [Collection]: it exposes only Collection, and its iterator is wrapped
 * so a mutable delegate cannot be changed through it.
 *
 * @property delegate The inner collection.
 */
open class ReadOnlyCollection<E>(private val delegate: Collection<E>) : Collection<E> {

    override val size: Int
        get() = delegate.size

    override fun isEmpty(): Boolean = delegate.isEmpty()

    override fun contains(element: E): Boolean = delegate.contains(element)

    override fun containsAll(elements: Collection<E>): Boolean = delegate.containsAll(elements)

    override fun iterator(): Iterator<E> = ReadOnlyIterator(delegate.iterator())
}
