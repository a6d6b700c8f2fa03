package myspace.viewmodel

import myspace.uimodel.MySpaceConnectedUIModel
import myspace.uimodel.MySpaceDisconnectedUIModel

/**
 * What the My Space screen shows: the connected screen for a logged-in user, the disconnected one
 * for a guest.
 */
sealed class MySpaceUiState {
    data class LoggedIn(val uiModel: MySpaceConnectedUIModel) : MySpaceUiState()
    data class Guest(val uiModel: MySpaceDisconnectedUIModel) : MySpaceUiState()
}
