/*
 * Typed key-value extras stored in an insertion-ordered map, with lookup left to subclasses.
 */
package app.viewmodel

abstract class CreationExtras {
    protected val map: MutableMap<CreationExtrasKey<*>, Any?> = LinkedHashMap()

    interface CreationExtrasKey<T>

    /**
     * Keys are typed, so a lookup returns the value type tied to its key.
     */
    abstract infix operator fun <T> get(key: CreationExtrasKey<T>): T?

    fun getData(): Map<CreationExtrasKey<*>, Any?> {
        // Returns the backing map itself, not a copy, as a read-only view.
        return this.map
    }

    object EmptyCreationExtras : CreationExtras() {
        /**
         * Ignores the map and answers null for every key.
         */
        override fun <T> get(key: CreationExtrasKey<T>): T? {
            return null
        }
    }
}
