/*
 * Read-only List over an enum entries array. It answers contains and indexOf in constant time by
 * looking up each element's ordinal and checking identity, instead of scanning the array.
 */
package enums

import java.io.Serializable

internal class EnumEntriesList<T : Enum<T>>(
    private val entries: Array<T>
) : AbstractList<T>(), EnumList<T>, Serializable {

    override val size: Int get() = entries.size

    override fun get(index: Int): T {
        checkElementIndex(index, entries.size)
        return entries[index]
    }

    override fun contains(element: T): Boolean {
        val ordinal = element.ordinal
        return entries.getOrNull(ordinal) === element
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    /**
     * Each enum constant appears once, so its first and last index are the same.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)
}
