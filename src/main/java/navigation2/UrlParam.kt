/*
 * Extracts the url query parameter from this string, or returns an empty string if it is absent.
 */
package navigation2

import android.net.UrlQuerySanitizer

fun String.extractUrlParam() : String {
    return UrlQuerySanitizer().apply {
        registerParameter("url", UrlQuerySanitizer.getUrlLegal())
    }.apply {
        parseUrl(this@extractUrlParam)
    }.getValue("url") ?: ""
}
