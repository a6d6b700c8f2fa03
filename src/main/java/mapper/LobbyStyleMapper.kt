package mapper

import fr.taltanix.domain.navigation.modules.lobby.model.Lobby
import lobby.LobbyStyle

/**
 * Style of the lobby screen showing this lobby; every Illiko lobby shares the Illiko style.
 */
fun Lobby.map(): LobbyStyle = when (this) {
    Lobby.Bingo -> LobbyStyle.BINGO
    is Lobby.Illiko -> LobbyStyle.ILLIKO
}
