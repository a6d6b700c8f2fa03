/*
 * Persistent list interface in which each edit operation returns a PersistentVector result;
 * builder() offers batched edits instead.
 */
package collections.persistent

public interface PersistentVector<out E> : PersistentList<E>, PersistentCollection<E> {

    fun add(element: @UnsafeVariance E): PersistentVector<E>

    fun add(index: Int, element: @UnsafeVariance E): PersistentVector<E>

    fun addAll(elements: Collection<@UnsafeVariance E>): PersistentVector<E>

    fun remove(element: @UnsafeVariance E): PersistentVector<E>

    fun removeAll(elements: Collection<@UnsafeVariance E>): PersistentVector<E>

    fun filter(predicate: (E) -> Boolean): PersistentVector<E>

    operator fun set(index: Int, element: @UnsafeVariance E): PersistentVector<E>

    fun removeAt(index: Int): PersistentVector<E>

    fun builder(): PersistentVectorBuilder<@UnsafeVariance E>

    /**
     * Mutable companion: edits go through the MutableList API, and build() turns the result back
     * into a PersistentVector.
     */
    interface PersistentVectorBuilder<E> : MutableList<E> {
        fun build(): PersistentVector<E>
    }
}
