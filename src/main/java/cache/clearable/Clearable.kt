package cache.clearable

/**
 * Something that holds cached data and can drop it, such as the stored access token.
 */
interface Clearable {
    fun clear()
}
