package fr.taltanix.appfdj.common.bets.rtg.core.data.mapper

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy

/**
 * KNBetGridDematMapperProtocol
 */
interface KNBetGridDematMapperProtocol {

    /**
     * Transform [KNBetProxy] to demat list of [KNBetGridProxy]
     *
     * @param bet [KNBetProxy]
     *
     * @return list of [KNBetGridProxy]
     */
    fun toDemat(bet: KNBetProxy): List<KNBetGridProxy>
}
