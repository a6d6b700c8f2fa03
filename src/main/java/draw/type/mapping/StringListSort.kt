/*
 * Returns a new stable-sorted list, comparing strings by their fs0.o.n values.
 */
package draw.type.mapping

fun List<String>.sortedByVersion(): List<String>
{
    return this.sortedWith { o1, o2 ->
        compareValues(fs0.o.n(o1), fs0.o.n(o2))
    }
}
