package fr.taltanix.appfdj.common.bets.history.model

import fr.taltanix.appfdj.common.models.core.KNBetHistoryModelProtocol

/**
 * Model holding the terminated bets history items and whether more items can be loaded
 */
interface KNSolviVexTerminatedModelProtocol {

    /**
     * List of terminated bets
     *
     * @return List<KNBetHistoryModelProtocol>
     */
    fun getSolviVexTerminatedItems(): List<KNBetHistoryModelProtocol>

    /**
     * Boolean about the possibility to load more history data
     *
     * @return Boolean
     */
    fun hasSolviVexMoreItems(): Boolean

}
