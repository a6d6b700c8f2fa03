package melvitec

/**
 * There is no error value; errors are carried by the snackbar fields of RalsaViaListState.
 */
enum class ListStatus {
    LOADING,
    IDLE
}
