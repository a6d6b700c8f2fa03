/*
 * Marker type for a zero-argument function that supplies a T.
 */
package app.lazy

interface DeferredSupplier<T> : () -> T
