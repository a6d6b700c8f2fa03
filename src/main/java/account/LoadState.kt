package account

/**
 * Holds the same four constants, in the same order, as DisplayState.
 */
enum class loadState {
    LOADING, READY, ERROR, DISABLED
}
