/*
 * Sealed error event that wraps an error model as either an Add or a Refresh variant, both
 * exposing it through error.
 */
package app.pack.model

import app.banner.ErrorUIModel

sealed class ErrorEvent(private val initialError: ErrorUIModel) {
    abstract val error: ErrorUIModel
    data class Add(override val error: ErrorUIModel) : ErrorEvent(error)
    data class Refresh(override val error: ErrorUIModel) : ErrorEvent(error)
}
