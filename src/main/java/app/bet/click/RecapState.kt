/*
 * Recap state is loading, an error with its UI model, or success.
 */
package app.bet.click

import app.banner.ErrorUIModel
import app.dialog.Dialog2

sealed class RecapState {
    data object Loading : RecapState()
    data class Error(val uiModel: ErrorUIModel) : RecapState()
    /**
     * Flash error and dialog default to null, so a success state can be built from the UI model
     * alone.
     */
    data class Success(
        val uiModel: RecapUIModel,
        val flashError: FlashAction? = null,
        val dialog: Dialog2? = null
    ) : RecapState()
}
