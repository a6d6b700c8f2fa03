/*
 * Maps a bet's joker plus entries to demat entries, one per entry in the same order, but only when
 * the worker reports joker plus as activated; otherwise the result is empty.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.mapper

import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetDematJokerPlus
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetJokerPlusWorkerProtocol

/**
 * Default [KNBetJokerPlusDematMapperProtocol]
 *
 * @property betJokerPlusWorker [KNBetJokerPlusWorkerProtocol]
 */
internal class KNBetJokerPlusDematMapper(
    private val betJokerPlusWorker: KNBetJokerPlusWorkerProtocol
) : KNBetJokerPlusDematMapperProtocol {

    // == KNBetJokerPlusDematMapperProtocol == //
    override fun toDemat(bet: KNBetProxy): List<KNBetDematJokerPlus> =
        when (betJokerPlusWorker.activated(bet.jokerPlus)) {
            // Any worker result other than true yields an empty list, whatever the entries hold.
            true -> bet.jokerPlus.map {
                // The worker's stake amount is divided by 100 before sending, so an amount of 300
                // gives a stake of 3.
                KNBetDematJokerPlus(
                    plusMinus = it.option,
                    stake = (betJokerPlusWorker.getStakeAmount(it) / 100)
                )
            }

            else -> emptyList()
        }
}
