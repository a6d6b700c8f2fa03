package app.image.cachekey

import android.content.ContentResolver
import android.net.Uri
import d9.k_2
import y8.l_2

class UriCacheKeyFactory : CacheKeyFactory<Uri> {
    override fun getCacheKey(data: Uri, options: l_2): String {
        // Resource URIs also depend on the current configuration
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            data.toString() + "-" + k_2.l(options.g().resources.configuration)
        } else {
            // Other schemes key on the URI string alone, so changed content behind the same URI
            // keeps its key.
            data.toString()
        }
    }
}
