/*
 * Supplier function that also reports through isReady whether it is ready.
 */
package app.lazy

interface ConditionalSupplier<T> : () -> T {
    fun isReady(): Boolean
}
