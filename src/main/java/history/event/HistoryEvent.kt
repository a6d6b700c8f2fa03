package history.event

/**
 * What the history screen tells its view model: the page was shown, or one of the two buttons of
 * the disconnected screen was pressed.
 */
sealed interface HistoryEvent {
    data object Login : HistoryEvent

    data object PageShown : HistoryEvent

    data object Register : HistoryEvent
}
