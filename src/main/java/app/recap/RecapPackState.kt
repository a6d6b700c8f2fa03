package app.recap

import app.banner.ErrorUIModel

/**
 * SuccessState holds optional flash error and dialog, so errors can overlay loaded content without
 * switching to ErrorState.
 */
sealed class RecapPackState {

    // Loading state
    data object Loading : RecapPackState() {
        override fun toString(): String = "Loading"
    }
    // Error state
    data class ErrorState(val uiModel: ErrorUIModel) : RecapPackState()

    // Success state
    data class SuccessState(
        val uiModel: RecapPackUIModel,
        val flashError: PackFlashErrorUIModel? = null,
        val errorDialog: RecapDialogUIModel? = null
    ) : RecapPackState()

}
