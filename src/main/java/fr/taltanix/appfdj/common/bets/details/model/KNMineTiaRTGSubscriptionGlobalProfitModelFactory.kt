/*
 * Builds the cumulative profit display model for a subscription bet from its global profit and
 * from whether every draw is still ahead. No amount is shown before the draws start. Afterwards
 * the amount appears when the global profit reports a profit.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.hasProfit
import fr.taltanix.appfdj.common.core.data.common.api.toStringAmount
import fr.taltanix.appfdj.common.core.model.common.KNProfitModel
import fr.taltanix.appfdj.common.core.model.common.KNProfitModelProtocol

class KNMineTiaRTGSubscriptionGlobalProfitModelFactory(
    private val bet: KNBetProxy,
    private val beforeAllDraws: Boolean,
) : KNMineTiaProfitModelFactoryProtocol {

    // MARK: - Properties

    private val hasProfit: Boolean =
        bet.draws.globalProfit?.let { it.hasProfit() } ?: false

    val mineTiaProfitAmount: String?
        get() = if (!beforeAllDraws && hasProfit) {
            val totalProfit = bet.draws.globalProfit!!.totalProfit
            totalProfit.toStringAmount()
        } else {
            null
        }

    /**
     * Branch order matters because beforeAllDraws overrides any profit. A bet with profit that is
     * not paid gets "Gains cumulés* :", and a paid bet with profit gets "Gains cumulés :".
     */
    val mineTiaProfitMention: String
        get() = if (beforeAllDraws) {
            "Tirage à venir"
        } else if (!bet.status.paid && hasProfit) {
            "Gains cumulés* :"
        } else if (hasProfit) {
            "Gains cumulés :"
        } else {
            "Aucun gain"
        }

    override val mineTiaProfitModel: KNProfitModelProtocol
        get() = KNProfitModel(
            mentionStr = mineTiaProfitMention,
            amountStr = mineTiaProfitAmount,
            hasProfitBool = hasMineTiaProfit(),
        )

    fun hasMineTiaProfit(): Boolean =
        !beforeAllDraws && hasProfit

    data class KNArgs(
        val bet: KNBetProxy,
        val beforeAllDraws: Boolean,
    )
}
