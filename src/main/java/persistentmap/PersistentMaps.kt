/*
 * Exposes the shared empty PersistentHashMap instance through a top-level function.
 */
package persistentmap

fun getEmpty(): PersistentHashMap = PersistentHashMap.empty
