package fr.taltanix.appfdj.common.bets.history.model

import fr.taltanix.appfdj.common.models.core.KNBetHistoryModelProtocol

/**
 * Model holding the terminated bets history items and whether more items can be loaded
 *
 * @param _solviVexTerminatedItems : List<KNBetHistoryModelProtocol>
 * @param _solviVexMoreItems : Boolean
 */
internal class KNSolviVexTerminatedModel(
    private val _solviVexTerminatedItems: List<KNBetHistoryModelProtocol>,
    private val _solviVexMoreItems: Boolean
) : KNSolviVexTerminatedModelProtocol {

    /**
     * List of terminated bets
     *
     * @return List<KNBetHistoryModelProtocol>
     */
    override fun getSolviVexTerminatedItems(): List<KNBetHistoryModelProtocol> = _solviVexTerminatedItems

    /**
     * Boolean about the possibility to load more history data
     *
     * @return Boolean
     */
    override fun hasSolviVexMoreItems(): Boolean = _solviVexMoreItems

    /**
     * Override function equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The check is on the concrete class, so another implementation of the protocol holding
        // the same values is never equal.
        if (other !is KNSolviVexTerminatedModel) return false

        // List equality compares elements in order, so the same bets in a different order make the
        // models differ.
        if (_solviVexTerminatedItems != other._solviVexTerminatedItems) return false
        if (_solviVexMoreItems != other._solviVexMoreItems) return false

        return true
    }

    /**
     * Override function hashCode.
     */
    override fun hashCode(): Int {
        var result = _solviVexTerminatedItems.hashCode()
        // Uses the same two fields as equals, so equal models always hash equally.
        result = 31 * result + _solviVexMoreItems.hashCode()
        return result
    }

    /**
     * Override function toString.
     */
    override fun toString(): String =
        "KNSolviVexTerminatedModel(_solviVexTerminatedItems=$_solviVexTerminatedItems, _solviVexMoreItems=$_solviVexMoreItems)"

}
