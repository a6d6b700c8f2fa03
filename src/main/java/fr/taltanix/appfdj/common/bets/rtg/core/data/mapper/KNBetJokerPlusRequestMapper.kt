/*
 * Implements the Joker+ request mapper contract around a privately held Joker+ worker.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.mapper

import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetJokerPlusWorkerProtocol

public class KNBetJokerPlusRequestMapper(
    private val jokerPlusWorker: KNBetJokerPlusWorkerProtocol
) : KNBetJokerPlusRequestMapperProtocol {

}
