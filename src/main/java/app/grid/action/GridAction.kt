/*
 * Sealed set of user actions on the grid screen; only ToggleBall carries data, namely the ball
 * being toggled.
 */
package app.grid.action

import bet.ui.model.EditableBallUIModel

sealed class GridAction {
    data class ToggleBall(val ball: EditableBallUIModel): GridAction()
    data object ClearGrid: GridAction()
    data object ToggleOption : GridAction()
    data object DisplayScreen: GridAction()
    data object Retry: GridAction()
    data object Play : GridAction()
    data object Purse : GridAction()
}
