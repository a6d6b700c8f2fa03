/*
 * Defines the subscription step of bet preparation: building an initial subscription, folding an
 * action into the preparation state, and screening subscription actions before they are applied.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetSubscriptionProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum

interface KNBetSubscriptionStateWorkerProtocol {
    /**
     * selectedDrawMasks may also be passed as null, and the shown implementation treats null like
     * the empty default.
     */
    fun init(
        betPreference : KNBetPreferenceEnum,
        betConfig : KNBetStateConfigProxy,
        selectedDrawMasks : List<Int>? = emptyList()
    ): KNBetSubscriptionProxy

    fun manageAction(
        action : KNBetAction,
        old : KNBetPreparationProxy,
        betConfig : KNBetStateConfigProxy
    ): KNBetPreparationProxy

    fun actionMustBeRejected(
        action : KNBetAction.KNSubscriptionAction,
        old : KNBetPreparationProxy
    ): Boolean
}
