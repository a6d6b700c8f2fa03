/*
 * Declares the ascending/descending toggle: its shown title and its bound action.
 */
package fr.taltanix.appfdj.common.lobby.model

import fr.taltanix.appfdj.common.core.model.common.KNAction

interface KNLobbyGameRefineSortOrderModelProtocol {
    val lobbyGameRefineSortOrderTitle: String
    val lobbyGameRefineSortOrderAction: KNAction
}
