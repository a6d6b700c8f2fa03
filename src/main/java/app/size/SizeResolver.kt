package app.size

/**
 * An interface for classes that resolve a [Size].
 */
interface SizeResolver {

    /** Return the target's size. */
    suspend fun size(): Size
}
