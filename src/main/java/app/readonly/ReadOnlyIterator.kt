/*
 * Exposes a wrapped iterator only through the read-only hasNext and next.
 */
package app.readonly

class ReadOnlyIterator<E>(private val delegate: Iterator<E>) : Iterator<E> {

    override fun hasNext(): Boolean = delegate.hasNext()

    override fun next(): E = delegate.next()
}
