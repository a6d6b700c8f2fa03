/*
 * Declares the sort block: its title, the order toggle and the option labels.
 */
package fr.taltanix.appfdj.common.lobby.model

interface KNLobbyGameRefineSortModelProtocol {
    val lobbyGameRefineSortTitle: String
    val lobbyGameRefineSortChoiceOrder: KNLobbyGameRefineSortOrderModelProtocol
    val lobbyGameRefineSortLabels: List<KNLobbyGameRefineSortLabelModelProtocol>
}
