package webhelper

import android.content.Context
import android.webkit.WebViewDatabase

/**
 * Clean-up of what the WebView engine keeps on disk for the app. Call it once a WebView exists, so
 * the engine is loaded.
 */
object WebViewHelper {

    /**
     * Clears the HTTP authentication credentials the WebViews stored.
     */
    fun clear(context: Context) {
        WebViewDatabase.getInstance(context).clearHttpAuthUsernamePassword()
    }
}
