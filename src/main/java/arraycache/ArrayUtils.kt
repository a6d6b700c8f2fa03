package arraycache

/**
 * ArrayUtils contains some methods that you can call to find out
 * the most efficient increments by which to grow arrays.
 */
@JvmField
internal val EMPTY_INTS = IntArray(0)

@JvmField
internal val EMPTY_LONGS = LongArray(0)

@JvmField
internal val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

/**
 * The first size elements must be sorted ascending. A size of 0 returns -1.
 */
fun binarySearchInt(array: IntArray, size: Int, value: Int): Int {
    var lo = 0
    var hi = size - 1

    while (lo <= hi) {
        // The unsigned shift keeps the midpoint correct even if lo + hi overflows Int.
        val mid = (lo + hi).ushr(1)
        val midVal = array[mid]

        if (midVal < value) {
            lo = mid + 1
        } else if (midVal > value) {
            hi = mid - 1
        } else {
            return mid // value found
        }
    }
    // Gives the complement of the insertion point, which is always negative. For example, finding
    // 4 in [1, 3, 5] returns -3, and inv() gives back 2.
    return lo.inv() // value not present
}

fun binarySearchLong(array: LongArray, size: Int, value: Long): Int {
    var lo = 0
    var hi = size - 1

    while (lo <= hi) {
        val mid = (lo + hi).ushr(1)
        val midVal = array[mid]

        if (midVal < value) {
            lo = mid + 1
        } else if (midVal > value) {
            hi = mid - 1
        } else {
            return mid // value found
        }
    }
    return lo.inv() // value not present
}

fun objectsEqual(a: Any?, b: Any?): Boolean {
    return a == b
}

fun idealIntArraySize(need: Int): Int {
    // Rounds up to the next 2^i - 12. For example, need 20 gives 20, and need 21 gives 52.
    for (i in 4 until 32) if (need <= (1 shl i) - 12) return (1 shl i) - 12

    return need
}

fun idealReferenceArraySize(need: Int): Int {
    return idealIntArraySize(need * 4) / 4
}

fun idealLongArraySize(need: Int): Int {
    return idealIntArraySize(need * 8) / 8
}
