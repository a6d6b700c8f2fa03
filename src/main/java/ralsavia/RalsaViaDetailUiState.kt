package ralsavia

import app.banner.ErrorUIModel

/**
 * Error carries its model here, separate from RalsaViaDetailsState's snackbar error.
 */
sealed class RalsaViaDetailUiState {
    data class Error(val uiModel: ErrorUIModel): RalsaViaDetailUiState()
    data object Loading: RalsaViaDetailUiState()
    data object Success: RalsaViaDetailUiState()
}
