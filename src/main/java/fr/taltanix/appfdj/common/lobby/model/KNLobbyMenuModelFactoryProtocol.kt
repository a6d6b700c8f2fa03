/*
 * Declares a factory that exposes the list of lobby menu entries.
 */
package fr.taltanix.appfdj.common.lobby.model

interface KNLobbyMenuModelFactoryProtocol {
    val lobbyMenu: List<KNLobbyMenuModelProtocol>
}
