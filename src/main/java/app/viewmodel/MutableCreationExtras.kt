/*
 * Writable extras seeded with a copy of another instance's entries.
 */
package app.viewmodel

import app.viewmodel.CreationExtras.CreationExtrasKey

class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.EmptyCreationExtras) : CreationExtras() {
    init {
        // Entries are copied once here, so later changes to the source are not seen.
        map.putAll(initialExtras.getData())
    }

    override fun <T> get(key: CreationExtrasKey<T>): T? {
        // The unchecked cast holds only while values are stored through set, which ties each
        // value's type to its key.
        return map[key] as T?
    }

    operator fun <T> set(key: CreationExtrasKey<T>, t: T) {
        map[key] = t
    }
}
