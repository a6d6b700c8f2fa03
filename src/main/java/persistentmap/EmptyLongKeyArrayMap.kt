/*
 * Holds one shared LongKeyArrayMap instance with size zero and no entries.
 */
package persistentmap

internal val emptyLongKeyArrayMap = LongKeyArrayMap(0, LongArray(0), emptyArray<Any?>())
