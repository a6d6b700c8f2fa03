/*
 * Closed set of two object actions for recap: confirm and dismiss.
 */
package app.bet.click

sealed class RecapAction {
    data object Confirm : RecapAction()
    data object Dismiss : RecapAction()
}
