/*
 * Declares a suspending bet validation that takes a bet uuid, token, bet proxy and state config.
 * It returns a KNResult typed with KNCaldaRioProxyWrapper for the value and KNBetException for the
 * error.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.worker.esa

import fr.taltanix.appfdj.common.bets.rtg.core.data.KNBetException
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNCaldaRioProxyWrapper
import fr.taltanix.appfdj.common.core.utils.KNResult

interface KNRenvaVexESAWorkerProtocol {
    suspend fun validateBet(
        uuid: String,
        token: String,
        bet: KNBetProxy,
        betConfig: KNBetStateConfigProxy
    ): KNResult<KNCaldaRioProxyWrapper, KNBetException>
}
