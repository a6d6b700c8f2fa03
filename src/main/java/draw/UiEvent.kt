/*
 * Lists three data-free events the screen handles: display, purse click and retry.
 */
package draw

internal sealed class UiEvent {
    data object DisplayScreen : UiEvent()
    data object PurseClick : UiEvent()
    data object Retry : UiEvent()
}
