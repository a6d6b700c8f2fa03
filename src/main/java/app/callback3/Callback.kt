/*
 * Declares a single no-argument hook for reporting that something changed.
 */
package app.callback3

interface Callback {
    fun notifyChanged()
}
