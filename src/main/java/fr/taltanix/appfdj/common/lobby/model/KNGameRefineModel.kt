/*
 * Immutable data for the refine screen: title, sort block, filter sections, validation label and
 * reset action. Each protocol getter returns its constructor value as-is. The filter getter hands
 * back the same List reference it was given, so section order and contents are exactly what the
 * builder supplied.
 */
package fr.taltanix.appfdj.common.lobby.model

import fr.taltanix.appfdj.common.core.model.common.KNAction
import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModelProtocol

data class KNGameRefineModel(private val _gameRefineTitle: String,
                              private val _gameRefineSort: KNLobbyGameRefineSortModelProtocol,
                              private val _gameRefineFilters: List<KNLobbyGameRefineFilterSectionModelProtocol>,
                              private val _gameRefineValidation: KNValidationLabelModelProtocol,
                              private val _gameRefineReset: KNAction) : KNGameRefineModelProtocol {
    override fun getGameRefineFilters(): List<KNLobbyGameRefineFilterSectionModelProtocol> = _gameRefineFilters
    override fun getGameRefineReset(): KNAction = _gameRefineReset
    override fun getGameRefineSort(): KNLobbyGameRefineSortModelProtocol = _gameRefineSort
    override fun getGameRefineTitle(): String = _gameRefineTitle
    override fun getGameRefineValidation(): KNValidationLabelModelProtocol = _gameRefineValidation
}
