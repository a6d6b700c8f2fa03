/*
 * Models loading, content with an optional dialog (null when none) and an error whose flag tells
 * whether retrying applies.
 */
package app.bet.grid4

import app.banner.ErrorUIModel
import app.dialog.Dialog2

sealed class BetPreparationState {
    data object Loading : BetPreparationState()
    data class Success(
        val uiModel: BetPreparationUIModel,
        val dialog: Dialog2? = null
    ) : BetPreparationState()

    data class Error(val uiModel: ErrorUIModel, val retryable: Boolean) : BetPreparationState()
}
