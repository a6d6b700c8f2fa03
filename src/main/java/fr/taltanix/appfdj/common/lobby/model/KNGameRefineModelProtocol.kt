/*
 * Contract for the refine screen's data, grouping the title, sort options, ordered filter
 * sections, validation label and reset action behind getters.
 */
package fr.taltanix.appfdj.common.lobby.model

import fr.taltanix.appfdj.common.core.model.common.KNAction
import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModelProtocol

interface KNGameRefineModelProtocol {
    fun getGameRefineTitle(): String
    fun getGameRefineSort(): KNLobbyGameRefineSortModelProtocol
    fun getGameRefineFilters(): List<KNLobbyGameRefineFilterSectionModelProtocol>
    fun getGameRefineValidation(): KNValidationLabelModelProtocol
    fun getGameRefineReset(): KNAction
}
