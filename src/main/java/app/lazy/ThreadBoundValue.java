package app.lazy;

// Holds a value that may only be read from the thread that created it.
class ThreadBoundValue<T> {
    private final T value;
    /**
     * The field initializer runs during construction, so ownership goes to whichever thread calls
     * new.
     */
    private final Thread ownerThread = Thread.currentThread();

    ThreadBoundValue(T value) {
        this.value = value;
    }

    public T getValue() {
        // Any other thread gets IllegalStateException. A null value is returned as is.
        if (isOwnedByCurrentThread()) {
            return this.value;
        }
        throw new IllegalStateException("No value in this thread (hasValue should be checked before)");
    }

    public boolean isOwnedByCurrentThread() {
        return this.ownerThread == Thread.currentThread();
    }
}
