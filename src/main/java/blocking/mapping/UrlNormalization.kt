package blocking.mapping

import android.net.Uri

/**
 * The URL without its query, fragment and trailing slash, with scheme and host in lower case, so
 * that two addresses of the same page compare equal.
 */
fun String.normalizeUrl(): String {
    val uri = Uri.parse(this)
    val scheme = uri.scheme?.lowercase()
    val authority = uri.encodedAuthority?.lowercase()
    val path = uri.encodedPath.orEmpty().trimEnd('/')
    return if (scheme == null || authority == null) {
        substringBefore('#').substringBefore('?').trimEnd('/')
    } else {
        "$scheme://$authority$path"
    }
}
