/*
 * Builds periods and durations from chosen draw masks; omitted masks default to an empty list.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.mapper

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetSubscriptionProxy

interface KNBetCoreSubscriptionMapperProtocol {
    fun toSubscriptionProxy(selectedDrawMasks: List<Int>? = emptyList()): KNBetSubscriptionProxy
}
