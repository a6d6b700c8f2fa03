/*
 * Assembles the draws section of a bet detail from a KNMineTiaDrawsProxy. The current draw becomes
 * the next-draw summary, the past draws become a list summary, and a payout note comes from the
 * bet's status and global profit. Each getter builds a new model on every read.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaDrawsProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.hasProfit
import org.kodein.di.DI
import org.kodein.di.DIAware

internal class KNMineTiaDrawsSummaryModel(
    override val di: DI,
    private val bet: KNBetProxy,
    private val proxy: KNMineTiaDrawsProxy
) : KNMineTiaDrawsSummaryModelProtocol, DIAware {

    override val mineTiaDrawsSummaryNextDraw: KNMineTiaNextDrawSummaryModelProtocol?
        get() = proxy.current?.let {
            KNMineTiaNextDrawSummaryModel(di, it)
        }

    override val mineTiaDrawsSummaryPastDraws: KNMineTiaPastDrawsSummaryModelProtocol?
        get() {
            // An empty past list yields null rather than an empty summary.
            val draws = proxy.past.takeIf { it.isNotEmpty() }
            return if (draws != null) {
                KNMineTiaPastDrawsSummaryModel(di, proxy.total, draws)
            } else {
                null
            }
        }

    /**
     * The note is shown only when the bet is unpaid and its global profit reports a gain.
     */
    override val mineTiaDrawsSummaryProfitsMention: String?
        get() = if (!bet.status.paid && (bet.draws.globalProfit?.hasProfit() == true)) {
            "*Vos gains seront payés sur votre porte-monnaie à la fin de votre abonnement"
        } else {
            null
        }
}
