/*
 * Forwards lock and unlock to the wrapped Lock, which is a new ReentrantLock when none is given.
 * Subclasses can override how the lock is acquired.
 */
package app.lazy

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

open class LockWrapper(protected val lock: Lock) : LockStrategy {
    constructor() : this(ReentrantLock()) {
    }

    override fun lock() {
        lock.lock()
    }

    override fun unlock() {
        lock.unlock()
    }
}
