/*
 * Declares the events this feature emits: PlayNow and DisplayScreen.
 */
package app.jalromex

sealed class WelriLiaEvent {
    data object PlayNow : WelriLiaEvent()
    data object DisplayScreen : WelriLiaEvent()
}
