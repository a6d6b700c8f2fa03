/*
 * Stores a gain's mention and amount text plus a win flag; every argument defaults, so
 * KNProfitModel() yields no text and no profit.
 */
package fr.taltanix.appfdj.common.core.model.common

/**
 * Profit Model
 */
data class KNProfitModel constructor(
    private val mentionStr: String? = null,
    private val amountStr: String? = null,
    private val hasProfitBool: Boolean = false
) : KNProfitModelProtocol {
    override val profitMention: String?
        get() = mentionStr

    override val profitAmount: String?
        get() = amountStr

    override fun hasProfit() = hasProfitBool
}
