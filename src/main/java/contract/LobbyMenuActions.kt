package contract

import fr.taltanix.domain.navigation.modules.lobby.model.Lobby

/**
 * What the lobby menu screen can ask: the tab the user picked, given by its position and lobby.
 */
interface LobbyMenuActions {
    fun selectLobby(position: Int, lobby: Lobby)
}
