/*
 * Compares values in descending order by swapping the arguments, and reversed() hands back
 * NaturalOrderComparator.
 */
package app.util.ordering

internal object ReverseOrderComparator : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>) = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any?>> = NaturalOrderComparator
}
