/*
 * Declares the single call that turns a bet into a request string.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.esa

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy

interface KNBetESARequestMapperProtocol {
    fun toRequest(bet: KNBetProxy) : String
}
