package app.action

/**
 * A deferred action: built now, run by whoever invokes it.
 */
typealias Action<T> = () -> T
