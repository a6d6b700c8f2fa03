/*
 * Label model for a bet's total stake, typed by KNBetInfoTotalBetModelProtocol so it is
 * interchangeable with the per-draw model that implements the same protocol. The title is fixed,
 * and the value comes from the amount worker resolved from DI by the bet's gameType.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetAmountWorkerProtocol
import fr.taltanix.appfdj.common.core.data.common.api.toStringOrEmpty
import org.kodein.di.DI
import org.kodein.di.instance

/**
 * Class model [KNBetInfoTotalBetModel].
 */
internal class KNBetInfoTotalBetModel(
    di: DI,
    private val bet: KNBetProxy
) : KNBetInfoTotalBetModelProtocol {
    
    // Private dependencies ================================================================================================================================
    
    private val betAmountWorker: KNBetAmountWorkerProtocol by di.instance(arg = bet.gameType)
    
    // Implement [KNBetInfoTotalBetModelProtocol] ==========================================================================================================
    
    override val labelTitle: String
        get() = "Mise totale"
    
    /**
     * Calls getAmount on every read, where the per-draw model calls getAmountPerDraw, then formats
     * the result with toStringOrEmpty.
     */
    override val labelValue: String
        get() = betAmountWorker.getAmount(bet).toStringOrEmpty()
}
