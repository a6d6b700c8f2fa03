/*
 * Wraps a Lock so that acquiring it polls in 50 ms slices, runs a cancellation check between
 * attempts, and passes interruption to a handler instead of throwing it.
 */
package app.lazy

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class CancellableLock(lock: Lock, private val checkCancelled: Runnable, private val interruptedExceptionHandler: (InterruptedException) -> Unit) : LockWrapper(lock) {
    constructor(checkCancelled: Runnable, interruptedExceptionHandler: (InterruptedException) -> Unit) : this(
        ReentrantLock(), checkCancelled, interruptedExceptionHandler)

    override fun lock() {
        try {
            // tryLock gives up after 50 ms, so checkCancelled runs about every 50 ms while the
            // lock is busy. A Runnable can end this loop only by throwing.
            while (!lock.tryLock(50L, TimeUnit.MILLISECONDS)) {
                checkCancelled.run()
            }
        } catch (exception: InterruptedException) {
            // After an interruption, the handler runs and lock() returns without the lock held.
            interruptedExceptionHandler(exception)
        }
    }

}
