/*
 * Models the screen as exactly one of loading, success with a UIModel, or error with an
 * ErrorUIModel.
 */
package draw

import app.banner.ErrorUIModel

internal sealed class UiState {
    data object Loading : UiState()

    data class Success(val uiModel: UIModel) : UiState()

    data class Error(val uiModel: ErrorUIModel) : UiState()
}
