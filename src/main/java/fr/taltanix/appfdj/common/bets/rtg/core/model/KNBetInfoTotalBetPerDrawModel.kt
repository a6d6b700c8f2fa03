/*
 * Per-draw counterpart of KNBetInfoTotalBetModel behind the same protocol. The value is the
 * per-draw amount from the amount worker, and the title notes the debit six days ahead. An
 * annotation also shows the bet's own amount as a weekly figure. The worker is resolved from DI by
 * gameType.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetAmountWorkerProtocol
import fr.taltanix.appfdj.common.core.data.common.api.toStringOrEmpty
import fr.taltanix.appfdj.common.core.data.common.api.toStringOrZero
import org.kodein.di.DI
import org.kodein.di.instance

/**
 * Class model [KNBetInfoTotalBetPerDrawModel].
 */
internal class KNBetInfoTotalBetPerDrawModel(
    di: DI,
    private val bet: KNBetProxy
) : KNBetInfoTotalBetModelProtocol {
    
    // Private dependencies ================================================================================================================================
    
    private val betAmountWorker: KNBetAmountWorkerProtocol by di.instance(arg = bet.gameType)
    
    // Implement [KNBetInfoTotalBetModelProtocol] ==========================================================================================================
    
    override val labelAnnotation: String?
        get() = "Soit un montant de ${bet.amount.toStringOrZero()} / semaine"
    
    /**
     * The embedded newline splits the title over two lines wherever the text is shown as is.
     */
    override val labelTitle: String
        get() = "Mise par tirage\n(débitée 6 jours à l'avance)"
    
    /**
     * Uses getAmountPerDraw, while the annotation reads bet.amount directly and formats it with
     * toStringOrZero rather than toStringOrEmpty.
     */
    override val labelValue: String
        get() = betAmountWorker.getAmountPerDraw(bet).toStringOrEmpty()
}
