/*
 * Declares the two subscription conversions of a bet: a draw-mask list and a nullable number.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.mapper

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy

internal interface KNBetSubscriptionDematMapperProtocol {
    fun toDemat(bet: KNBetProxy): List<Int>
    fun toDrawNumberDemat(bet: KNBetProxy): Int?
}
