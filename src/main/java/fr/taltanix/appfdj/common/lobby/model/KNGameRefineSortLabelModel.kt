package fr.taltanix.appfdj.common.lobby.model

import fr.taltanix.appfdj.common.core.model.common.KNAction

/**
 * The fields are private and read through the Lobby-prefixed protocol getters; the generated
 * copy() can still build modified instances.
 */
data class KNGameRefineSortLabelModel(private val _gameRefineSortLabelTitle: String,
                                       private val _gameRefineSortLabelSelected: Boolean,
                                       private val _gameRefineSortLabelAction: KNAction) : KNLobbyGameRefineSortLabelModelProtocol {
    override fun getLobbyGameRefineSortLabelAction(): KNAction = _gameRefineSortLabelAction

    override fun getLobbyGameRefineSortLabelSelected(): Boolean = _gameRefineSortLabelSelected

    override fun getLobbyGameRefineSortLabelTitle(): String = _gameRefineSortLabelTitle
}
