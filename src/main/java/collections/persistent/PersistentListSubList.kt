package collections.persistent

/**
 * Return a persistent view between fromIndex(inclusive) and toIndex(exclusive)
 */
public fun <E> PersistentList<E>.subList(fromIndex: Int, toIndex: Int): PersistentList<E> {
    // The view reads through to this list rather than copying its elements.
    return PersistentList.SubList(this, fromIndex, toIndex)
}
