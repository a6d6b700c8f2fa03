package melvitec

/**
 * There is no error value; errors are carried by the snackbar fields of RalsaViaListState.
 */
internal enum class ListStatus {
    LOADING,
    IDLE
}
