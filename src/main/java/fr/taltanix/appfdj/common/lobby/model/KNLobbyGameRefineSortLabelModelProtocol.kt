/*
 * Declares one sort option row: its label, whether it is selected, and its action.
 */
package fr.taltanix.appfdj.common.lobby.model

import fr.taltanix.appfdj.common.core.model.common.KNAction

interface KNLobbyGameRefineSortLabelModelProtocol {
    val lobbyGameRefineSortLabelTitle: String
    val lobbyGameRefineSortLabelSelected: Boolean
    val lobbyGameRefineSortLabelAction: KNAction
}
