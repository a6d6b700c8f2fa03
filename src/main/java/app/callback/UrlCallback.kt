/*
 * Lambda-friendly callback that receives a selected URL as a string.
 */
package app.callback

fun interface UrlCallback {
    fun onUrlSelected(url: String)
}
