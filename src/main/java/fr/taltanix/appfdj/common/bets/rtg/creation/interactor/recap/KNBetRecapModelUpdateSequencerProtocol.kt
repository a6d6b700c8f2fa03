package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.recap

import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction

/**
 * Protocol used to know if a Recap element model has been modified from old to new bet preparation state
 */
internal interface KNBetRecapModelUpdateSequencerProtocol {
    /**
     * Lists the models to build at start, filtered by game type.
     */
    fun init(oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy): List<KNBetRecapModelUpdateEnum>
    /**
     * Lists the models to refresh after the action moved oldState to newState.
     */
    fun update(action: KNBetAction, oldState: KNBetPreparationProxy, newState: KNBetPreparationProxy, displayOption: Boolean): List<KNBetRecapModelUpdateEnum>
}
