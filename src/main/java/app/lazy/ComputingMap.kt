package app.lazy

/**
 * Interface that defines the contract for a computing map.
 */
interface ComputingMap<K, V> {

    /**
     * The default is passed as a function, so it can be evaluated lazily.
     */
    fun getOrPut(key: K, defaultValue: () -> V): V
}
