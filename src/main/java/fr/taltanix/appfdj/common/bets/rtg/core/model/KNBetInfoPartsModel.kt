/*
 * Describes a bet's multichances share as a label: the title shows the total number of parts and
 * the value shows how many are selected. Both getters query the multichances worker with the bet's
 * multichances data on every read. The worker is resolved from DI by the bet's gameType.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetMultichancesWorkerProtocol
import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol
import fr.taltanix.appfdj.common.core.utils.pluralize
import org.kodein.di.DI
import org.kodein.di.instance

/**
 * Class model [KNBetInfoPartsModel].
 */
internal class KNBetInfoPartsModel(
    di: DI,
    private val bet: KNBetProxy
) : KNLabelModelProtocol {
    
    // Private dependencies ================================================================================================================================
    
    private val betMultichancesWorker: KNBetMultichancesWorkerProtocol by di.instance(arg = bet.gameType)
    
    // Implement [KNLabelModelProtocol] ====================================================================================================================
    
    override val labelTitle: String
        get() = "Nombre de parts (parmi ${betMultichancesWorker.getTotalParts(bet.multichances)})"
    
    /**
     * pluralize receives true only when the selected part count is above 1. For 3, "3 part" is
     * passed with true; for 1, or for 0, it is passed with false.
     */
    override val labelValue: String
        get() = with(betMultichancesWorker.getSelectedPart(bet.multichances).value) {
            "$this part".pluralize(this > 1)
        }
}
