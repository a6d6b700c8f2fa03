/*
 * Lock strategy whose lock and unlock do nothing, so callers get no mutual exclusion.
 */
package app.lazy

object NoOpLock : LockStrategy {
    override fun lock() {
    }

    override fun unlock() {
    }
}
