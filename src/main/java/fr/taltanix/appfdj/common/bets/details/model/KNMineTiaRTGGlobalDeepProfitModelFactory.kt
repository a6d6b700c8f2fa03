/*
 * Builds the profit display model for one draw of a bet from the bet's global profit. An amount
 * appears only when the draw has its definitive profit available and the global profit reports a
 * profit. Otherwise the mention describes the state: pending calculation once the draw result is
 * published, or upcoming before that.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetDrawProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.hasProfit
import fr.taltanix.appfdj.common.core.data.common.api.toStringAmount
import fr.taltanix.appfdj.common.core.model.common.KNProfitModel
import fr.taltanix.appfdj.common.core.model.common.KNProfitModelProtocol

class KNMineTiaRTGGlobalDeepProfitModelFactory(
    private val bet: KNBetProxy,
    private val draw: KNBetDrawProxy,
) : KNMineTiaProfitModelFactoryProtocol {

    // MARK: - Properties

    private val displayProfit: Boolean =
        draw.definitiveProfitAvailable

    /**
     * Like displayProfit, this is evaluated once at construction, so the getters reflect the
     * proxies as they were then. A missing global profit counts as no profit.
     */
    private val hasProfit: Boolean =
        bet.draws.globalProfit?.let { it.hasProfit() } ?: false

    val mineTiaProfitAmount: String?
        get() = if (displayProfit && hasProfit) {
            val totalProfit = bet.draws.globalProfit!!.totalProfit
            totalProfit.toStringAmount()
        } else {
            null
        }

    val mineTiaProfitMention: String
        get() = if (displayProfit) {
            if (hasProfit) "Gains :" else "Aucun gain"
        } else if (draw.drawResult.published) {
            "Calcul des gains en cours"
        } else {
            "À venir"
        }

    override val mineTiaProfitModel: KNProfitModelProtocol
        get() = KNProfitModel(
            mentionStr = mineTiaProfitMention,
            amountStr = mineTiaProfitAmount,
            hasProfitBool = hasMineTiaProfit(),
        )

    /**
     * True exactly when mineTiaProfitAmount is non-null.
     */
    fun hasMineTiaProfit(): Boolean =
        displayProfit && hasProfit

    data class KNArgs(
        val bet: KNBetProxy,
        val draw: KNBetDrawProxy,
    )
}
