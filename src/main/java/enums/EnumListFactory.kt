/*
 * Wraps an enum entries array in the ordinal-indexed EnumEntriesList and returns it typed as
 * EnumList.
 */
package enums

public fun <E : Enum<E>> asEnumList(entries: Array<E>): EnumList<E> {
    return EnumEntriesList<E>(entries)
}
