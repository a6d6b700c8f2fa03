/*
 * Returns the larger of two comparable values, and a when they compare equal.
 */
package app.util.ordering

internal open class ComparableMaxHelper : BaseComparisons() {
    companion object {
        @JvmStatic
        fun <T : Comparable<T>> max(a: T, b: T): T =
            if (a < b) b else a
    }
}
