package scatter

import arraycache.binarySearchInt

/**
 * Stored in elements for a removed entry; it is compared by identity, so no real element can equal
 * it.
 */
internal val removedMarker = Any()

@Suppress("UNCHECKED_CAST")
fun <E> ScatterSet<E>.trim() {
    compact()
}

/**
 * Retrieves the value corresponding to the specified [key], or `null` if the map
 * contains no mapping for the key.
 *
 * @param key the key whose associated value is to be returned
 *
 * @return the value for the specified key, or `null` if this map
 * does not contain a mapping for the key
 */
operator fun <E> ScatterSet<E>.get(key: Int): E? {
    // A negative search result is treated as an absent key.
    val index = keys.binarySearchInt(size, key)
    @Suppress("UNCHECKED_CAST")
    return if (index >= 0)  {
        val value = elements[index]
        @Suppress("UNCHECKED_CAST")
        if (value !== removedMarker) value as E else null
    } else {
        null
    }
}

/**
 * Returns the value for the given [key] if the [ScatterSet] contains the key.
 *
 * @param key the key whose associated value is to be returned
 * @param defaultValue the default value to return if the key is not in the map
 *
 * @return the value for the given key or the default value if the key is not in the map
 */
fun <E> ScatterSet<E>.getOrDefault(key: Int, defaultValue: E): E {
    val index = keys.binarySearchInt(size, key)
    return if (index >= 0)  {
        val value = elements[index]
        @Suppress("UNCHECKED_CAST")
        if (value !== removedMarker) (value as E) else defaultValue
    } else {
        defaultValue
    }
}

/**
 * Removes the mapping for [key] from the [ScatterSet]. This method does nothing
 * if the key isn't in the map.
 *
 * @param key the key whose mapping is to be removed from the map
 */
fun <E> ScatterSet<E>.remove(key: Int) {
    val index = keys.binarySearchInt(size, key)
    if (index >= 0) {
        val element = elements[index]
        if (element !== removedMarker) {
            // Removal only marks the slot; compact() later drops marked entries without reordering
            // keys.
            elements[index] = removedMarker
            hasRemovals = true
        }
    }
}

// Moves the remaining entries down over the removed ones.
private fun <E> ScatterSet<E>.compact() {
    val size = size
    val keys = keys
    val elements = elements

    // to trails from, and only live entries advance it. Example: size 4 with index 1 removed ends
    // with size 3, and entries 2 and 3 move to 1 and 2.
    var to = 0
    repeat(size) { from ->
        val element = elements[from]
        if (element !== removedMarker) {
            if (from != to) {
                keys[to] = keys[from]
                elements[to] = element
                // The vacated slot is nulled so the moved element is not held twice.
                elements[from] = null
            }
            to++
        }
    }
    hasRemovals = false
    this.size = to
}
