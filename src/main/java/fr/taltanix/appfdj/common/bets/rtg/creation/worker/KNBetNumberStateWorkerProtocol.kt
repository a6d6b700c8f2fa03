/*
 * Contract for the number-ball step: apply a number action to the preparation state, and decide
 * beforehand whether a number action must be refused for the given config.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction

interface KNBetNumberStateWorkerProtocol {
    fun manageAction(action: KNBetAction, old: KNBetPreparationProxy): KNBetPreparationProxy
    fun actionMustBeRejected(
        action: KNBetAction.KNNumberAction,
        old: KNBetPreparationProxy,
        betConfig: KNBetStateConfigProxy
    ): Boolean
}
