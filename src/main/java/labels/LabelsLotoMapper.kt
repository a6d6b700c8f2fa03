package labels

import android.webkit.WebView
import java.util.Collections
import java.util.WeakHashMap

/**
 * Keeps the app's WebViews that are alive: WebView.create() attaches each new view, destroy()
 * detaches it. Weak keys, so a view that is never detached can still be garbage-collected.
 */
object LabelsLotoMapper {

    private val webViews: MutableSet<WebView> = Collections.newSetFromMap(WeakHashMap())

    fun attach(webView: WebView) {
        synchronized(webViews) {
            webViews.add(webView)
        }
    }

    fun detach(webView: WebView) {
        synchronized(webViews) {
            webViews.remove(webView)
        }
    }
}
