/*
 * Draw progress counter, shown as current, separator, total.
 */
package fr.taltanix.appfdj.common.bets.details.model

class KNMineTiaDrawsStateCountModel(
    private val remainingDrawsCount : Int,
    private val totalDrawsCount : Int)
    : KNMineTiaDrawsStateCountModelProtocol {

    override val mineTiaDrawsCountSeparatorCount: String get() = "/"
    override val mineTiaDrawsCountTotalCount: Int get() = totalDrawsCount
    /**
     * Counts the draws already done, so a total of 10 with 3 remaining gives 7.
     */
    override val mineTiaDrawsCountCurrentCount: Int get() = totalDrawsCount - remainingDrawsCount
}
