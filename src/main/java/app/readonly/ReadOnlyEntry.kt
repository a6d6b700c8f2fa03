package app.readonly

/** An entry wrapper class that disables operations that modify the entry. */
class ReadOnlyEntry<K, V>(private val delegate: Map.Entry<K, V>) : Map.Entry<K, V> {

    /**
     * Each read goes to delegate; no copy of key or value is taken.
     */
    override val key: K
        get() = delegate.key

    override val value: V
        get() = delegate.value

    override fun equals(other: Any?): Boolean = other === this || delegate == other

    override fun hashCode(): Int = delegate.hashCode()
}
