/*
 * Declares a lobby item that carries a legal mentions text.
 */
package fr.taltanix.appfdj.common.lobby.model

interface KNLobbyMentionModelProtocol: KNLobbyItemModelProtocol {
    val lobbyMentionText: String
}
