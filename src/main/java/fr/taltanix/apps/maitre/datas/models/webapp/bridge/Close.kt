/*
 * Extensions that let a page ask the app to close: the native object is exposed under the name
 * CloseInterface, and injected script calls its close method, so that name must stay in step with
 * the script text.
 */
package fr.taltanix.apps.maitre.datas.models.webapp.bridge

import android.webkit.WebView

private const val JS_INTERFACE = "CloseInterface"

fun WebView.addCloseJavascriptInterface(jsInterface: CloseJavascriptInterface) {
    addJavascriptInterface(jsInterface, JS_INTERFACE)
}

fun WebView.registerCloseCallback() {
    evaluateJavascript(
        "window.addEventListener('WofCloseEvent', () =>{\n" +
                "    CloseInterface.close();\n" +
                "})", null
    )
}

fun WebView.registerCloseLegacyCallback() {
    // Legacy form: creates window['widget-offer'] if it is missing and sets its close function to
    // forward to the native object.
    evaluateJavascript("window['widget-offer'] = window['widget-offer'] || {};" +
            "window['widget-offer'].close = function() {  CloseInterface.close();}", null
    )
}
