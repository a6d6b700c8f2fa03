/*
 * Declares one lobby menu entry: its title and the lobby it identifies.
 */
package fr.taltanix.appfdj.common.lobby.model

import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum

interface KNLobbyMenuModelProtocol {
    val lobbyMenuTitle: String
    val lobbyId: KNLobbyIdEnum
}
