/*
 * Exposes the keys of an Android LongSparseArray as a LongIterator that walks indices from zero up
 * to the array's current size.
 */
package util.pool

import android.util.LongSparseArray

fun <T> keyIterator(array: LongSparseArray<T>): LongIterator = object : LongIterator() {
    private var index = 0

    override fun nextLong(): Long = array.keyAt(index++)
    override fun hasNext(): Boolean = index < array.size()
}
