/*
 * Reads and clears WebView cookies through an optional CookieManager, and extracts quoted values
 * for known keys.
 */
package app.storage2

import android.webkit.CookieManager
import android.webkit.ValueCallback
import logging.AppLogger

class CookieRepository(
    private val cookieManager: CookieManager? = try {
        /**
         * If getInstance throws, the error is logged and the manager is null. From then on,
         * getCookie and getKeyValue return null and removeSessionCookies does nothing.
         */
        CookieManager.getInstance()
    } catch (e: Throwable) {
        AppLogger.logger.tag("CookieManager").error(e, "Failed to retrieve cookie manager instance")
        null
    },
) {
    // Takes the first cookie containing the key and returns the part between its first pair of quotes
    private fun findCookieValue(url: String, key: String): String? =
        getCookie(url)?.split(";")?.firstOrNull {
            // Example: for a=1; oad-sid="abc" the matching piece splits to the quoted "abc", and
            // splitting on the quote gives ["", "abc", ""], so the result is abc. An unquoted
            // oad-sid=abc yields null.
            it.contains(key)
        }?.split("=")?.getOrNull(1)?.split("\"")?.getOrNull(1)

    fun getCookie(url: String): String? {
        return cookieManager?.getCookie(url)
    }

    fun getKeyValue(url: String, key: CookieKey): String? {
        return when (key) {
            CookieKey.OAD_SID -> findCookieValue(url, "oad-sid")
        }
    }

    fun removeSessionCookies(callback: ValueCallback<Boolean>?) {
        cookieManager?.removeSessionCookies(callback)
    }
}
