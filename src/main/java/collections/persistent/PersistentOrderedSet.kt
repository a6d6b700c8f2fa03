/*
 * Persistent set interface whose add and remove return a PersistentOrderedSet result.
 */
package collections.persistent

public interface PersistentOrderedSet<out E> : PersistentSet<E>, PersistentCollection<E> {

    public fun add(element: @UnsafeVariance E): PersistentOrderedSet<E>

    public fun remove(element: @UnsafeVariance E): PersistentOrderedSet<E>
}
