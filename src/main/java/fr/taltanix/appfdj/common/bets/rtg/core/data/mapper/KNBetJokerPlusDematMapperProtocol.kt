package fr.taltanix.appfdj.common.bets.rtg.core.data.mapper

import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetDematJokerPlus
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy

/**
 * KNBetJokerPlusDematMapperProtocol
 */
interface KNBetJokerPlusDematMapperProtocol {

    /**
     * Transform [KNBetProxy] to demat list of [KNBetDematJokerPlus]
     *
     * @param bet [KNBetProxy]
     *
     * @return list of [KNBetDematJokerPlus]
     */
    fun toDemat(bet: KNBetProxy): List<KNBetDematJokerPlus>
}
