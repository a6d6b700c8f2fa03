/*
 * Declares the search lobby item: a prompt label and its search routing action.
 */
package fr.taltanix.appfdj.common.lobby.model

import fr.taltanix.appfdj.common.lobby.interactor.KNLobbyAction

interface KNLobbySearchModelProtocol: KNLobbyItemModelProtocol {
    val lobbySearchLabel: String
    val lobbySearchRoute: KNLobbyAction.KNRouting.KNSearch
}
