/*
 * Holds one screen snapshot; the defaults give a loading, empty list with no error snackbar, so
 * only emptyUIModel must be passed.
 */
package melvitec

import app.banner.EmptyUIModel
import app.banner.ErrorUIModel

internal data class RalsaViaListState(
    val listStatus: ListStatus = ListStatus.LOADING,
    val emptyUIModel: EmptyUIModel,
    val ralsaViaList: List<RalsaViaCardUiModel> = emptyList(),
    val displayErrorSnackBar: Boolean = false,
    val snackBarErrorModel: ErrorUIModel? = null
)
