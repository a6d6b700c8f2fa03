/*
 * Closed set of pack screen states; only displaying a screen and toggling a ball carry data, the
 * other five are plain objects.
 */
package app.bet.recap

import bet.ui.model.EditableBallUIModel

sealed class PackScreenState {
    data class DisplayScreen(val packId: String) : PackScreenState()
    data class ToggleBall(val ball: EditableBallUIModel) : PackScreenState()
    data object Retry : PackScreenState()
    data object Play : PackScreenState()
    data object Flash : PackScreenState()
    data object Clear : PackScreenState()
    data object Purse : PackScreenState()
}
