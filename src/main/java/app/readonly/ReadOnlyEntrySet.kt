package app.readonly

/**
 * Read-only wrapper for the [Set] implementation of the map entries.
 *
 * @property delegate The inner entry set.
 */
class ReadOnlyEntrySet<K, V>(delegate: Set<Map.Entry<K, V>>) :
    ReadOnlyCollection<Map.Entry<K, V>>(delegate), Set<Map.Entry<K, V>> {

    /**
     * The set is stored here as well as being passed to ReadOnlyCollection, because iterator()
     * reads from this field.
     */
    private val entries = delegate

    override fun contains(element: Map.Entry<K, V>): Boolean = containsEntry(element)
    fun containsEntry(entry: Map.Entry<K, V>): Boolean = super.contains(entry)

    /**
     * [Iterator] wrapper to disable modification operations on each entry.
     *
     * @property delegate The original inner iterator.
     */
    class ReadOnlyEntryIterator<K, V>(private val delegate: Iterator<Map.Entry<K, V>>) :
        Iterator<Map.Entry<K, V>> {

        // Each entry is wrapped on the way out, so a mutable entry from the inner set cannot be
        // cast back to change its value.
        override fun next(): Map.Entry<K, V> = ReadOnlyEntry(delegate.next())

        override fun hasNext(): Boolean = delegate.hasNext()
    }

    /**
     * Iteration yields ReadOnlyEntry wrappers rather than the inner set's own entries.
     */
    override fun iterator(): Iterator<Map.Entry<K, V>> {
        return ReadOnlyEntryIterator(entries.iterator())
    }
}
