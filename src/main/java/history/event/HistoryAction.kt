package history.event

/**
 * One-shot navigation the history view model asks of its screen.
 */
sealed interface HistoryAction {
    data object Login : HistoryAction

    data object Register : HistoryAction
}
