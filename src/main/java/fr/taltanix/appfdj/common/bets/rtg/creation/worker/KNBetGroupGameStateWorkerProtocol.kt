/*
 * Contract that turns an action plus the previous preparation state into the next state without
 * suspending.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.worker

import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction

interface KNBetGroupGameStateWorkerProtocol {
    fun manageAction(
        action: KNBetAction,
        old: KNBetPreparationProxy
    ): KNBetPreparationProxy
}
