/*
 * Maps long keys to values through two parallel arrays sorted by key and searched by binary
 * search. put builds a new, compacted instance and leaves the old one as it was, while replace
 * writes into the existing values array in place. A null value works as a gap: getValue returns it
 * just as for a missing key, and the next put drops it.
 */
package persistentmap

internal class LongKeyArrayMap(
    private val size: Int,
    private val keys: LongArray,
    private val values: Array<Any?>
) {
    // Callers only look at the sign of the result
    private fun findIndex(key: Long): Int {
        var left = 0
        var right = size - 1
        when (right) {
            -1 -> return -1
            0 -> return if (keys[0] == key) 0 else if (keys[0] > key) -2 else -1
        }
        while (left <= right) {
            // ushr keeps the midpoint non-negative even if left + right overflows.
            val middle = (left + right) ushr 1
            val difference = keys[middle].compareTo(key)
            when {
                difference < 0 -> left = middle + 1
                difference > 0 -> right = middle - 1
                else -> return middle
            }
        }

        return -(left + 1)
    }

    fun getValue(key: Long): Any? {
        val index = findIndex(key)

        if (index >= 0) {
            return values[index]
        }

        return null
    }

    fun put(key: Long, value: Any?): LongKeyArrayMap {
        val size = size
        // Entries holding null are not counted, so they vanish from the copy. For example, keys
        // [1,3,5] with values [a,null,c] and put(4,d) give newSize 3 and keys [1,4,5].
        val newSize = values.count { it != null } + 1
        val newKeys = LongArray(newSize)
        val newValues = arrayOfNulls<Any>(newSize)
        if (newSize > 1) {
            var i = 0
            var j = 0
            while (i < newSize && j < size) {
                val currentKey = keys[j]
                val currentValue = values[j]
                if (currentKey > key) {
                    newKeys[i] = key
                    newValues[i++] = value
                    // After the insert, the remaining old entries, starting with keys[j], are
                    // copied by the second loop.
                    break
                }
                if (currentValue != null) {
                    newKeys[i] = currentKey
                    newValues[i++] = currentValue
                }
                j++
            }
            // Reaching the end of the old keys means no larger key was found, so the new entry
            // goes last.
            if (j == this.size) {
                newKeys[i] = key
                newValues[i] = value
            } else {
                while (i < newSize) {
                    val currentKey = keys[j]
                    val currentValue = values[j]
                    if (currentValue != null) {
                        newKeys[i] = currentKey
                        newValues[i++] = currentValue
                    }
                    j++
                }
            }
        } else {
            newKeys[0] = key
            newValues[0] = value
        }

        return LongKeyArrayMap(newSize, newKeys, newValues)
    }

    fun replace(key: Long, value: Any?): Boolean {
        val index = findIndex(key)

        if (index < 0) {
            return false
        }

        // Mutates the shared values array, so any holder of this instance sees the change.
        values[index] = value

        return true
    }
}
