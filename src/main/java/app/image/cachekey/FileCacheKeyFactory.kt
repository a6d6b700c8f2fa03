/*
 * Builds cache keys for file images from the path, optionally adding the modification time.
 */
package app.image.cachekey

import java.io.File
import coil.request.Options

class FileCacheKeyFactory(private val addLastModifiedToFileCacheKey:  Boolean) : CacheKeyFactory<File> {
    override fun getCacheKey(data: File, options: Options): String =
        if (addLastModifiedToFileCacheKey) {
            // Appending lastModified gives a file that was edited in place a new key.
            data.path + ":" + data.lastModified()
        } else {
            data.path
        }
}
