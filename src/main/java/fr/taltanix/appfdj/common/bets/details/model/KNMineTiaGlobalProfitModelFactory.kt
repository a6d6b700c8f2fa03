/*
 * Derives the profit label and amount shown for a bet and combines them into a KNProfitModel. The
 * two flags are computed once at construction from the bet's status and global profit, and every
 * getter then reads them. An isBilletJO info overrides both texts.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.core.data.proxy.isBilletJO
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetDrawProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.hasProfit
import fr.taltanix.appfdj.common.core.data.common.api.toStringAmount
import fr.taltanix.appfdj.common.core.model.common.KNProfitModel
import fr.taltanix.appfdj.common.core.model.common.KNProfitModelProtocol

internal class KNMineTiaGlobalProfitModelFactory(
    private val bet: KNBetProxy,
    private val draw: KNBetDrawProxy?,
    private val info: KNSelsaRixProxy
) : KNMineTiaProfitModelFactoryProtocol {

    /**
     * The same three inputs as the constructor, grouped as one value.
     */
    data class KNArgs(
        val bet: KNBetProxy,
        val draw: KNBetDrawProxy?,
        val info: KNSelsaRixProxy
    )

    /**
     * Profit is only shown once the bet is no longer in progress.
     */
    private val displayProfit = !bet.status.inProgress
    private val hasProfit: Boolean = bet.draws.globalProfit?.hasProfit() == true

    override val mineTiaProfitModel: KNProfitModelProtocol
        get() = KNProfitModel(
            mentionStr = this.mineTiaProfitMention,
            amountStr = this.mineTiaProfitAmount,
            hasProfitBool = this.hasMineTiaProfit()
        )

    fun hasMineTiaProfit(): Boolean =
        displayProfit && hasProfit

    val mineTiaProfitAmount: String?
        get() {
            return when {
                info.isBilletJO() -> "Billets JO"
                displayProfit && hasProfit -> {
                    // hasProfit being true means globalProfit was non-null when that flag was
                    // computed.
                    bet.draws.globalProfit!!.totalProfit.toStringAmount()
                }
                else ->
                    null
            }
        }

    val mineTiaProfitMention: String
        get() {
            return when {
                info.isBilletJO() -> "Gains :"
                displayProfit && hasProfit ->
                    "Gains :"
                displayProfit && !hasProfit ->
                    "Aucun gain"
                else -> if (draw?.drawResult?.published == true) {
                    "Calcul des gains en cours"
                } else {
                    "À venir"
                }
            }
        }
}
