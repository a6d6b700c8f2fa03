/*
 * Screen state as success, error or loading; Error and Loading use Nothing so they fit any
 * UiState<T>.
 */
package app.uistate

import app.banner.ErrorUIModel

sealed class UiState<out T> {
    data class Success<out T>(val uiModel: T) : UiState<T>()
    data class Error(val uiModel: ErrorUIModel) : UiState<Nothing>()
    data object Loading : UiState<Nothing>()
}
