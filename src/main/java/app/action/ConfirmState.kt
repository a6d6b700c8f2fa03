/*
 * Confirmation state is either Loading or Success, which carries the ConfirmUIModel and an
 * optional UiError.
 */
package app.action

sealed class ConfirmState {
    data object Loading : ConfirmState()

    data class Success(
        val uiModel: ConfirmUIModel,
        val error: UiError? = null
    ) : ConfirmState()
}
