/*
 * Read-only Set that also counts as a PersistentCollection.
 */
package collections.persistent

public interface PersistentSet<out E> : Set<E>, PersistentCollection<E>
