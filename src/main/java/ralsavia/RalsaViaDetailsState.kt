/*
 * Starts as Loading with no model and no snackbar; each change is a copy.
 */
package ralsavia

import app.banner.ErrorUIModel

data class RalsaViaDetailsState(
    val uiState: RalsaViaDetailUiState = RalsaViaDetailUiState.Loading,
    val uiModel: RalsaViaDetailUIModel? = null,
    val displayErrorSnackBar: Boolean = false,
    val snackBarErrorModel: ErrorUIModel? = null,
)
