/*
 * Builds cache keys for URI images from their string form, adding a configuration-based suffix for
 * Android resource URIs.
 */
package app.image.cachekey

import android.content.ContentResolver
import android.net.Uri
import d9.k_2
import coil.request.Options

class UriCacheKeyFactory : CacheKeyFactory<Uri> {
    override fun getCacheKey(data: Uri, options: Options): String {
        // Resource URIs also depend on the current configuration
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            data.toString() + "-" + k_2.l(options.context.resources.configuration)
        } else {
            // Any other scheme is keyed by the URI string alone.
            data.toString()
        }
    }
}
