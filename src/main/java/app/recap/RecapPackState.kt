package app.recap

import app.banner.ErrorUIModel

/**
 * Success holds optional flash error and dialog, so errors can overlay loaded content without
 * switching to Error.
 */
sealed class RecapPackState {

    // Loading state
    data object Loading : RecapPackState() {
        override fun toString(): String = "Loading"
    }
    // Error state
    data class Error(val uiModel: ErrorUIModel) : RecapPackState()

    // Success state
    data class Success(
        val uiModel: RecapPackUIModel,
        val flashError: PackFlashErrorUIModel? = null,
        val errorDialog: RecapDialogUIModel? = null
    ) : RecapPackState()

}
