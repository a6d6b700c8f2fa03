/*
 * Contract for matching a bet against a draw result, returning the updated bet.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawResultProxy

interface KNBetMatchingWorkerProtocol {
    fun applyMatching(bet: KNBetProxy, draw: KNDrawResultProxy): KNBetProxy
}
