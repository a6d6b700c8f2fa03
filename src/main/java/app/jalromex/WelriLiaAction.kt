/*
 * Declares the single user action of this feature, PlayNow.
 */
package app.jalromex

sealed class WelriLiaAction {
    data object PlayNow : WelriLiaAction()
}
