package fr.taltanix.appfdj.common.bets.rtg.core.data.mapper

import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetRecapDemat
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy

/**
 * KNBetDematMapperProtocol
 */
interface KNBetDematMapperProtocol {

    /**
     * Transform [KNBetProxy] to demat [KNBetRecapDemat]
     *
     * @param bet [KNBetProxy]
     *
     * @return [KNBetRecapDemat]
     */
    fun toDemat(bet: KNBetProxy): KNBetRecapDemat
}
