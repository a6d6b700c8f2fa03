/*
 * Supplies a title and value label pair for a bet. The title is fixed French text, and the value
 * is recomputed on each read from the amount worker. That worker is resolved lazily from the DI
 * container, keyed by the bet's gameType, so a binding for that game type must exist before
 * labelValue is first read.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetAmountWorkerProtocol
import fr.taltanix.appfdj.common.core.data.common.api.toStringOrEmpty
import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol
import org.kodein.di.DI
import org.kodein.di.instance

/**
 * Class model [KNBetInfoObteVikModel].
 */
internal class KNBetInfoObteVikModel(
    di: DI,
    private val bet: KNBetProxy
) : KNLabelModelProtocol {
    
    // Private dependencies ================================================================================================================================
    
    private val betAmountWorker: KNBetAmountWorkerProtocol by di.instance(arg = bet.gameType)
    
    // Implement [KNLabelModelProtocol] ====================================================================================================================
    
    override val labelTitle: String
        get() = "Mise Super Jackpot"
    
    /**
     * The worker's getObteVikAmount result for this bet is turned into text with toStringOrEmpty
     * each time the label is read.
     */
    override val labelValue: String
        get() = betAmountWorker.getObteVikAmount(bet).toStringOrEmpty()
}
