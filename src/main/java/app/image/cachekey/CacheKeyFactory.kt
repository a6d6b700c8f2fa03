package app.image.cachekey

import y8.l_2

/**
 * The bound T : Any keeps null data out, so implementations need no null check.
 */
interface CacheKeyFactory<T : Any> {
    /**
     * Creates a string used as the cache key for [data].
     */
    fun getCacheKey(data: T, options: l_2): String
}
