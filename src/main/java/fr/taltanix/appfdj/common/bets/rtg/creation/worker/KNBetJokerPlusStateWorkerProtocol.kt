/*
 * Contract for building initial Joker+ proxy lists and for applying KNBetAction events to the
 * Joker+ part of a bet preparation.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetJokerPlus
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetJokerPlusProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction

interface KNBetJokerPlusStateWorkerProtocol {
    fun init() : List<KNBetJokerPlusProxy>
    /**
     * Callers that omit jokerPlusCodes pass an empty list.
     */
    fun initWithSelection(
        joker: List<KNBetJokerPlus>,
        jokerPlusCodes: List<String> = emptyList()
    ): List<KNBetJokerPlusProxy>
    fun manageAction(action: KNBetAction, old: KNBetPreparationProxy): KNBetPreparationProxy
}
