/*
 * Marks a bet against a draw result in three passes: grids, then raffle codes, then My Million
 * codes. Each pass takes the bet produced by the previous one, so every pass's changes carry
 * through to the result.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawResultProxy
import fr.taltanix.appfdj.common.draws.core.worker.KNDrawWorkerProtocol

class KNBetMatchingWorker(
    private val betGridWorker: KNBetGridWorkerProtocol,
    private val drawWorker: KNDrawWorkerProtocol
) : KNBetMatchingWorkerProtocol {

    override fun applyMatching(bet: KNBetProxy, draw: KNDrawResultProxy): KNBetProxy {
        val betGrid = bet.applyGridsMatching(draw, betGridWorker, drawWorker)
        val raffleCode = betGrid.applyRaffleCodesMatching(draw, drawWorker)
        return raffleCode.applyMyMillionCodesMatching(draw, drawWorker)
    }

}
