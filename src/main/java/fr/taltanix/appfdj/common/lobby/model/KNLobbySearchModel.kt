/*
 * Models the lobby search entry as a SEARCH item with a fixed prompt. Each read of
 * lobbySearchRoute builds a new KNSearch routing action carrying the search type given at
 * construction.
 */
package fr.taltanix.appfdj.common.lobby.model

import fr.taltanix.appfdj.common.lobby.interactor.KNLobbyAction
import fr.taltanix.appfdj.common.lobby.interactor.search.KNLobbyGameSearchTypeEnum

class KNLobbySearchModel(private val searchType: KNLobbyGameSearchTypeEnum): KNLobbySearchModelProtocol {

    override val type: KNLobbyItemEnum = KNLobbyItemEnum.SEARCH

    override val lobbySearchLabel: String
        get() = "Quel jeu recherchez-vous ?"

    override val lobbySearchRoute: KNLobbyAction.KNRouting.KNSearch
        get() = KNLobbyAction.KNRouting.KNSearch(this.searchType)
}
