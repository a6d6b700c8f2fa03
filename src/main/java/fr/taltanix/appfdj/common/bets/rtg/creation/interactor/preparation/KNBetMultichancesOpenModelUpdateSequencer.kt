/*
 * Produces the ordered open multichances sections to refresh. Init returns all four.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction

class KNBetMultichancesOpenModelUpdateSequencer: KNBetMultichancesOpenModelUpdateSequencerProtocol {

    override fun init(): List<KNBetMultichancesOpenModelUpdateEnum> =
        KNBetMultichancesOpenModelUpdateEnum.values().filter { it.init() == true }

    /**
     * An Edit action forces every section to redraw, whatever the states hold. Any other action
     * keeps only the sections whose update hook reports a change. Example: a non-Edit action with
     * the same partSelected() on both states returns an empty list. A changed selection returns
     * MULTICHANCES_PARTS, MULTICHANCES_SELECTION and PLAY_BET.
     */
    override fun update(
        action: KNBetAction,
        oldState: KNBetPreparationProxy,
        newState: KNBetPreparationProxy
    ): List<KNBetMultichancesOpenModelUpdateEnum> =
        when (action) {
            is KNBetAction.Edit -> KNBetMultichancesOpenModelUpdateEnum.values().toList()
            else -> KNBetMultichancesOpenModelUpdateEnum.values().filter { it.update(oldState, newState) == true }
        }
}
