package fr.taltanix.appfdj.common.bets.rtg.core.data.mapper

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetGridWorkerProtocol

/**
 * Default [KNBetGridDematMapperProtocol]
 *
 * @property betGridWorker [KNBetGridWorkerProtocol]
 */
internal class KNBetGridDematMapper(
    private val betGridWorker: KNBetGridWorkerProtocol
) : KNBetGridDematMapperProtocol {

    // == KNBetGridDematMapperProtocol == //
    override fun toDemat(bet: KNBetProxy): List<KNBetGridProxy> =
        bet.grids.filter { it.valid }.map { it.copy(numbers = betGridWorker.getSelectedNumbers(it)) }
}
