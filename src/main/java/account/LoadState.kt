/*
 * Four load states whose ordinals run from 0 for LOADING to 3 for DISABLED.
 */
package account

enum class LoadState {
    LOADING, READY, ERROR, DISABLED
}
