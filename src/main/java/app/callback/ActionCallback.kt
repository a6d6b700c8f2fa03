/*
 * Single-method callback with no arguments, so a Kotlin lambda can implement it.
 */
package app.callback

fun interface ActionCallback {
    fun onTriggered()
}
