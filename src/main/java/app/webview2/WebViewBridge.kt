/*
 * Lets callers register a JavaScript interface by name and run a script.
 */
package app.webview2

interface WebViewBridge {

    fun addJavascriptInterface(jsInterface: Any, name: String)

    fun evaluateJavascript2(script: String)
}
