/*
 * Three UI states; only Error carries data, an ErrorUIModel to render.
 */
package games.catalog

import app.banner.ErrorUIModel

sealed class TalraRixUiState {
    data object Success : TalraRixUiState()

    data object Loading : TalraRixUiState()

    data class Error(val uiModel: ErrorUIModel) : TalraRixUiState()
}
