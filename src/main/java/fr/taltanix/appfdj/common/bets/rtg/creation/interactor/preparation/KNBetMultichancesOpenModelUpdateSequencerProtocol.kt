/*
 * Contract for choosing open multichances sections at start and after an action. The action and
 * both preparation states let implementations compare before and after.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction

interface KNBetMultichancesOpenModelUpdateSequencerProtocol {

    fun init(): List<KNBetMultichancesOpenModelUpdateEnum>
    fun update(
        action: KNBetAction,
        oldState: KNBetPreparationProxy,
        newState: KNBetPreparationProxy
    ): List<KNBetMultichancesOpenModelUpdateEnum>
}
