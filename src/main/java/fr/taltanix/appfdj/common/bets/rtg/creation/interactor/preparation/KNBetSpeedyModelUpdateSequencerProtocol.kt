/*
 * Contract for picking the model entries to build on the first pass and the entries to refresh
 * after an action changes the preparation state.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction

internal interface KNBetSpeedyModelUpdateSequencerProtocol {
    fun init(): List<KNBetSpeedyModelUpdateEnum>
    fun update(action: KNBetAction, oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy): List<KNBetSpeedyModelUpdateEnum>
}
