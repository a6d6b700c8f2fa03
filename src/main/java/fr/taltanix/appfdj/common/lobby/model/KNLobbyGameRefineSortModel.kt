/*
 * Immutable holder for the refine screen's sort block: title, order toggle and option labels. Each
 * public property returns its constructor field, and the data class gives equality and copy over
 * those three fields.
 */
package fr.taltanix.appfdj.common.lobby.model

data class KNLobbyGameRefineSortModel (
    private val _gameRefineSortTitle: String,
    private val _gameRefineSortChoiceOrder: KNLobbyGameRefineSortOrderModelProtocol,
    private val _gameRefineSortLabels: List<KNLobbyGameRefineSortLabelModelProtocol>
): KNLobbyGameRefineSortModelProtocol {
    override val lobbyGameRefineSortTitle: String
        get() = _gameRefineSortTitle
    override val lobbyGameRefineSortChoiceOrder: KNLobbyGameRefineSortOrderModelProtocol
        get() = _gameRefineSortChoiceOrder
    override val lobbyGameRefineSortLabels: List<KNLobbyGameRefineSortLabelModelProtocol>
        get() = _gameRefineSortLabels
}
