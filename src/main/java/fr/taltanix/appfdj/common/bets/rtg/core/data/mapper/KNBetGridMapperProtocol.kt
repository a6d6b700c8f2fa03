package fr.taltanix.appfdj.common.bets.rtg.core.data.mapper

import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBet
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetGrid
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy

/**
 * KNBetGridMapperProtocol
 */
interface KNBetGridMapperProtocol {

    /**
     * Transform [KNBet] to [KNBetGridProxy]
     *
     * @param bet [KNBet]
     * @param betConfig [KNBetStateConfigProxy]
     *
     * @return list of [KNBetGridProxy]
     */
    fun toGridsProxy(bet: KNBet, betConfig: KNBetStateConfigProxy?): List<KNBetGridProxy>

    /**
     * Transform [KNBetGrid] to [KNBetGridProxy]
     *
     * @param grids list of [KNBetGrid]
     * @param rejectedGrids list of rejectedGrids
     * @param betConfig [KNBetStateConfigProxy]
     *
     * @return list of [KNBetGridProxy]
     */
    fun toGridsProxy(
        grids: List<KNBetGrid>,
        rejectedGrids: List<Int> = emptyList(),
        betConfig: KNBetStateConfigProxy? = null
    ): List<KNBetGridProxy>

    /**
     * Transform rejected [KNBetGrid] to [KNBetGridProxy]
     *
     * @param bet [KNBet]
     * @param betConfig [KNBetStateConfigProxy]
     *
     * @return list of [KNBetGridProxy]
     */
    fun toRejectedGridsProxy(bet: KNBet, betConfig: KNBetStateConfigProxy?): List<KNBetGridProxy>
}
