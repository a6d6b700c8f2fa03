/*
 * Contract for Joker+ handling. It offers amount queries on joker lists plus three edits (toggling
 * a joker, a stake or the option), each of which takes a bet and a joker id and returns an updated
 * bet.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetJokerPlusProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy

interface KNBetJokerPlusWorkerProtocol {

    fun getTotalAmount(jokers: List<KNBetJokerPlusProxy>): Int

    fun activated(jokers: List<KNBetJokerPlusProxy>): Boolean

    fun getJokerPlus(bet: KNBetProxy): List<KNBetJokerPlusProxy>

    fun getStakeAmount(joker: KNBetJokerPlusProxy): Short

    fun toggleJokerPlus(
        bet: KNBetProxy,
        id: Byte,
    ): KNBetProxy

    fun toggleStake(
        bet: KNBetProxy,
        jokerId: Byte,
        stakeId: Byte
    ): KNBetProxy

    fun toggleOption(bet: KNBetProxy, id:Byte): KNBetProxy

}
