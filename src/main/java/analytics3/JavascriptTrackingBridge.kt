/*
 * Receives tracking calls from web pages. It parses the JSON parameter string into a map, converts
 * that to a Bundle and hands it, with the event name, to the TrackingCallback.
 */
package analytics3

import android.os.Bundle
import android.webkit.JavascriptInterface
import app.util2.BundleUtils
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper

class JavascriptTrackingBridge(
    private val callback: TrackingCallback,
    private val objectMapper: ObjectMapper,
    private val bundleUtils: BundleUtils
) {
    interface TrackingCallback {
        fun send(name: String, bundle: Bundle)
    }

    /**
     * The annotation makes this method callable from JavaScript once the object is added to a
     * WebView. Parse errors from readValue are not caught here.
     */
    @JavascriptInterface
    fun trackFirebaseAnalytics(name: String, parameters: String) {
        val map: Map<String, Any> =
            objectMapper.readValue(parameters, object : TypeReference<Map<String, Any>>() {})
        val bundle = bundleUtils.toBundle(map)

        callback.send(name, bundle)
    }
}
