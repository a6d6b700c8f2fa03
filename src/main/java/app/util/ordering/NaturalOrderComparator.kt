/*
 * Compares values in their natural ascending order, and reversed() hands back the
 * ReverseOrderComparator singleton.
 */
package app.util.ordering

internal object NaturalOrderComparator : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>) = a.compareTo(b)
    override fun reversed(): Comparator<Comparable<Any?>> = ReverseOrderComparator
}
