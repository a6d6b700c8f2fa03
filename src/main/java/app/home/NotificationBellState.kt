/*
 * Models the three states of the notification bell: loaded with a counter, failed, or still
 * loading.
 */
package app.home

sealed class NotificationBellState {
    /**
     * toString prints Success, Error or Loading rather than the full subtype names.
     */
    data class SuccessState(val successUIModel: NotificationBellUiModel) : NotificationBellState() {
        override fun toString(): String {
            return "Success(successUIModel=$successUIModel)"
        }
    }

    data object ErrorState : NotificationBellState() {
        override fun toString(): String {
            return "Error"
        }
    }

    data object LoadingState : NotificationBellState() {
        override fun toString(): String {
            return "Loading"
        }
    }
}
