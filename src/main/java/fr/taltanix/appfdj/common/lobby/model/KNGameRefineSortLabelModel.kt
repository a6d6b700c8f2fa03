/*
 * One sort option of the refine screen: a title, whether it is selected, and its action. Each
 * protocol property returns its constructor value unchanged, and data-class equality compares all
 * three.
 */
package fr.taltanix.appfdj.common.lobby.model

import fr.taltanix.appfdj.common.core.model.common.KNAction

data class KNGameRefineSortLabelModel(private val _gameRefineSortLabelTitle: String,
                                       private val _gameRefineSortLabelSelected: Boolean,
                                       private val _gameRefineSortLabelAction: KNAction) : KNLobbyGameRefineSortLabelModelProtocol {
    override val lobbyGameRefineSortLabelAction: KNAction get() = _gameRefineSortLabelAction

    override val lobbyGameRefineSortLabelSelected: Boolean get() = _gameRefineSortLabelSelected

    override val lobbyGameRefineSortLabelTitle: String get() = _gameRefineSortLabelTitle
}
