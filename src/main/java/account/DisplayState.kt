package account

/**
 * Has the same constants as LoadState, so the ordinals line up between the two.
 */
enum class DisplayState() {
    LOADING, READY, ERROR,DISABLED
}
