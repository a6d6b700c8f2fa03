/*
 * Closed set of screen events: showing or hiding the deleted snackbar, clicking an item by id,
 * starting a game.
 */
package melvitec

internal sealed class RalsaViaEvent {
    data class DisplayDeletedRalsaViaSnackbar(val displayOrNot: Boolean) : RalsaViaEvent()
    data class RalsaViaClicked(val ralsaViaId: String) : RalsaViaEvent()

    data object NewGame : RalsaViaEvent()
}
