/*
 * A null list means the lobby type offered no menu models.
 */
package fr.taltanix.appfdj.common.lobby.interactor

import fr.taltanix.appfdj.common.lobby.model.KNLobbyMenuModelProtocol

interface KNLobbyMenuInteractorDelegateProtocol {
    fun init(lobbyMenuModels: List<KNLobbyMenuModelProtocol>?)
}
