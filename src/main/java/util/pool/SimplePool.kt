package util.pool

/**
 * Simple (non-synchronized) pool of objects.
 *
 * @param T The pooled type.
 * @param maxPoolSize The maximum number of elements in the pool.
 *
 * @throws IllegalArgumentException When the given [maxPoolSize] is &lt;= 0.
 */
open class SimplePool<T : Any>(maxPoolSize: Int) : Pool<T> {
    private val pool: Array<Any?>
    private var size = 0

    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        pool = arrayOfNulls(maxPoolSize)
    }

    /**
     * Compares by identity, not equals, scanning only the filled slots.
     */
    private fun isInPool(instance: T): Boolean = (0 until size).any { pool[it] === instance }

    override fun release(instance: T): Boolean {
        // A duplicate throws even when the pool is full.
        check(!isInPool(instance)) { "Already in the pool!" }
        if (size < pool.size) {
            pool[size] = instance
            size++
            return true
        }

        // The pool is full, so the instance is not stored and stays with the caller.
        return false
    }

    @Suppress("UNCHECKED_CAST")
    override fun acquire(): T? {
        if (size > 0) {
            // Last in, first out: the most recently released instance is returned first.
            val lastPooledIndex = size - 1
            val instance = pool[lastPooledIndex] as T
            // Clears the slot so the pool keeps no reference to an instance it has handed out.
            pool[lastPooledIndex] = null
            size--
            return instance
        }

        return null
    }
}
