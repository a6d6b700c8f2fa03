package collections.persistent

/**
 * A read-only map that can hand out a mutable [PersistentMapBuilder].
 */
public interface PersistentMap<K, out V> : Map<K, V> {

    public fun builder(): PersistentMapBuilder<K, @UnsafeVariance V>

    public interface PersistentMapBuilder<K, V> : MutableMap<K, V> {
        public fun build(): PersistentMap<K, V>
    }
}
