/*
 * Supplies the profit texts for one bet history row. hasProfits, drawTV, isBilletJO and
 * isSpecialProfit are computed once at construction. profitAmount and profitMention are evaluated
 * again on every read.
 */
package fr.taltanix.appfdj.common.bets.history.model

import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.core.data.proxy.drawTV
import fr.taltanix.appfdj.common.bets.core.data.proxy.hasProfits
import fr.taltanix.appfdj.common.bets.core.data.proxy.isBilletJO
import fr.taltanix.appfdj.common.core.data.common.api.toStringAmount
import fr.taltanix.appfdj.common.core.model.common.KNProfitModelProtocol
import fr.taltanix.appfdj.common.bets.core.data.proxy.totalProfit

class KNBetHistoryProfitModelFactory(private val proxy: KNSelsaRixProxy) : KNProfitModelProtocol {

    // Private
    private val hasProfits = proxy.hasProfits()
    private val drawTV = proxy.drawTV()
    private val isBilletJO = proxy.isBilletJO()
    /**
     * A special profit shows a mention instead of an amount, so profitAmount is null for it even
     * when hasProfits is true.
     */
    private val isSpecialProfit = (drawTV || proxy.isExceptionalProfit || isBilletJO)

    // Interface
    override val profitAmount: String? get() {
        return if (!isSpecialProfit && hasProfits) proxy.totalProfit.toStringAmount()
        else null
    }

    override val profitMention: String? get() {
        // Order matters: an exceptional profit on a drawTV bet reads "Exceptionnel". A non-special
        // bet with profits gets null here and takes its amount from profitAmount instead.
        return when {
            proxy.isExceptionalProfit -> "Exceptionnel"
            drawTV -> "Tirage physique"
            isBilletJO -> "Billets JO"
            !hasProfits || proxy.status.cancelled -> "Aucun gain"
            else -> null
        }
    }

    override fun hasProfit(): Boolean {
        // An exceptional profit counts as a profit even when hasProfits() is false.
        return (hasProfits || proxy.isExceptionalProfit)
    }
}
