/*
 * Wraps an access-ordered LinkedHashMap, so lookups and puts reorder entries and entries()
 * iterates from least to most recently accessed.
 */
package arraycache

import java.util.LinkedHashMap

class LruCache<K : Any, V : Any>(initialCapacity: Int, loadFactor: Float) {
    /**
     * The true flag selects access order, so even get() changes iteration order.
     */
    private val map = LinkedHashMap<K, V>(initialCapacity, loadFactor, true)

    fun get(key: K): V? = map[key]

    fun entries(): MutableSet<MutableMap.MutableEntry<K, V>> {
        return map.entries
    }

    fun isEmpty(): Boolean {
        return map.isEmpty()
    }

    fun put(key: K, value: V): V? {
        return map.put(key, value)
    }

    fun remove(key: K): V? {
        return map.remove(key)
    }

}
