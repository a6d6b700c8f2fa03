package app.lazy

interface LockStrategy {
    fun lock()
    fun unlock()

    /**
     * Return type is LockWrapper, so NoOpLock is never produced here.
     */
    companion object LockFactory {
        /** Returns a cancellable lock when both callbacks are given, a plain lock otherwise. */
        fun create(runnable: Runnable?, interruptedExceptionHandler: ((InterruptedException) -> Unit)?): LockWrapper =
            if (runnable != null && interruptedExceptionHandler != null) CancellableLock(runnable, interruptedExceptionHandler) else LockWrapper()
    }
}
