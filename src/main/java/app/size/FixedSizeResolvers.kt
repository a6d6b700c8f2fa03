/*
 * Wraps a given size in a resolver that always returns it.
 */
package app.size

object FixedSizeResolvers {
    fun fixed(size: Size): SizeResolver {
        return FixedSizeResolver(size)
    }
}
