/*
 * Models the initialisation screen as either loading, with launcher info, or failed, with an error
 * model.
 */
package app.initialisation

sealed class AppInitialisationState {
    data class Loading(
        val uiModel: LauncherInfoUiModel
    ) : AppInitialisationState()

    data class Error(
        val uiModel: AppInitialisationErrorUIModel
    ) : AppInitialisationState()
}
