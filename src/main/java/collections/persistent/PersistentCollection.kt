/*
 * Read-only Collection base that the persistent list and set interfaces extend.
 */
package collections.persistent

public interface PersistentCollection<out E> : Collection<E>
