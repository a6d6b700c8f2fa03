package util.pool

/**
 * Synchronized pool of objects.
 *
 * @param T The pooled type.
 * @param maxPoolSize The maximum number of elements in the pool.
 *
 * @throws IllegalArgumentException When the given [maxPoolSize] is &lt;= 0.
 */
open class SynchronizedPool<T : Any>(maxPoolSize: Int) : SimplePool<T>(maxPoolSize) {
    /**
     * A private lock, so outside code locking on the pool cannot block it.
     */
    private val lock = Any()

    /**
     * The duplicate check and the insert run as one step under the lock.
     */
    override fun release(instance: T): Boolean = synchronized(lock) { super.release(instance) }
    override fun acquire(): T? = synchronized(lock) { super.acquire() }
}
