/*
 * Two validation states: in progress, or any other state.
 */
package app.game.ui

enum class ValidationStatus {
    VALIDATION_IN_PROGRESS,
    OTHER
}
