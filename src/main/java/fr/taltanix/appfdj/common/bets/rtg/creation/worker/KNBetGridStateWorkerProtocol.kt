/*
 * Contract for the grid part of bet preparation: init builds the starting grids,
 * actionMustBeRejected checks a grid action against the current state, and manageAction suspends
 * while producing the next state.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction

interface KNBetGridStateWorkerProtocol {
    fun init(): List<KNBetGridProxy>
    fun actionMustBeRejected(action: KNBetAction.KNGridAction, oldState: KNBetPreparationProxy): Boolean
    suspend fun manageAction(
        action: KNBetAction,
        old: KNBetPreparationProxy
    ): KNBetPreparationProxy
}
