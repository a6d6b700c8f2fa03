/*
 * Declares one factory contract that builds every lazy type in this package: computing maps,
 * memos, conditional and deferred suppliers, and predicate and result function wrappers. All
 * members are abstract, and evaluateLazy alone returns a value rather than a holder.
 */
package app.lazy

/**
 * Factory for lazily computed values, memoized functions and caches.
 */
interface CacheFactory {
    fun <K, V> createComputingMap(): ComputingMap<K, V>

    fun <T> createConditionalWithDefault(action: () -> T, default: T): ConditionalSupplier<T>

    fun <T> createConditionalWithCallbacks(
        action: () -> T,
        onCreate: (Boolean) -> T,
        onCreate2: (T) -> Unit
    ): ConditionalSupplier<T>

    fun <T> createConditionalSupplier(action: () -> T): ConditionalSupplier<T>
    fun <T> createDeferredSupplier(action: () -> T): DeferredSupplier<T>
    fun <K, V> createMemo(): Memo<K, V>
    fun <K, V> createPredicateFunction(action: (K) -> V): PredicateFunction<K, V>
    fun <K, V> createResultFunction(action: (K) -> V): ResultFunction<K, V>

    fun <T> evaluateLazy(action: () -> T): T
}
