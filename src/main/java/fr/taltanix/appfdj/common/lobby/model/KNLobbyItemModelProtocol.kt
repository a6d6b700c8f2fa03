/*
 * Common base for lobby item models, tagged with their KNLobbyItemEnum kind.
 */
package fr.taltanix.appfdj.common.lobby.model

interface KNLobbyItemModelProtocol {
    val type: KNLobbyItemEnum
}
