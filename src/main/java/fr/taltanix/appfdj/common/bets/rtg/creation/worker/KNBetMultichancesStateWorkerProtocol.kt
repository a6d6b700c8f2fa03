/*
 * Contract for the multichances state worker: the generic state-worker operations plus a reset
 * that also takes the list of multichances packs to attach.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetPackMultichancesProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy

interface KNBetMultichancesStateWorkerProtocol : KNBetStateWorkerProtocol {
    fun resetState(
        betConfig: KNBetStateConfigProxy,
        multichancesConfig: List<KNBetPackMultichancesProxy>
    ): KNBetPreparationProxy
}
