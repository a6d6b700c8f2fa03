package app.image.cachekey

import coil.request.Options

/**
 * The bound T : Any keeps null data out, so implementations need no null check.
 */
interface CacheKeyFactory<T : Any> {
    /**
     * Creates a string used as the cache key for [data].
     */
    fun getCacheKey(data: T, options: Options): String
}
