package app.image.cachekey

import java.io.File
import y8.l_2

/**
 * With the flag set, a new modification time gives a new key. A missing file reports 0, giving
 * "path:0".
 */
class FileCacheKeyFactory(private val addLastModifiedToFileCacheKey:  Boolean) : CacheKeyFactory<File> {
    override fun getCacheKey(data: File, options: l_2): String =
        if (addLastModifiedToFileCacheKey) {
            data.path + ":" + data.lastModified()
        } else {
            data.path
        }
}
