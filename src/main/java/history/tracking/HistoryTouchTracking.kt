/*
 * A closed set of history-screen touches, each a data-free singleton.
 */
package history.tracking

sealed class HistoryTouchTracking {
    data object Login : HistoryTouchTracking()
    data object Register : HistoryTouchTracking()
}
