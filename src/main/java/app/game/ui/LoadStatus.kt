/*
 * Three load states, from loading through error to ready.
 */
package app.game.ui

enum class LoadStatus {
    LOADING,
    ERROR,
    READY
}
