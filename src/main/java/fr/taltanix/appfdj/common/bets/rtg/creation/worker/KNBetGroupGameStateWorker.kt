/*
 * Applies group-game actions to a bet preparation state by returning a copy whose bet has its
 * groupGame flag inverted. Any other action returns the old state unchanged.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.worker

import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction

internal class KNBetGroupGameStateWorker : KNBetGroupGameStateWorkerProtocol {
    override fun manageAction(
        action: KNBetAction,
        old: KNBetPreparationProxy
    ): KNBetPreparationProxy =
        when(action) {
            is KNBetAction.KNGroupGameAction -> manageSpecificAction(action, old)
            else -> old
        }

    /**
     * Since this is a toggle, two GroupGame actions in a row restore the original flag.
     */
    fun manageSpecificAction(action: KNBetAction.KNGroupGameAction, old: KNBetPreparationProxy): KNBetPreparationProxy =
        when(action) {
            is KNBetAction.KNGroupGameAction.GroupGame ->
                old.copy(
                    bet = old.bet.copy(
                        groupGame = !old.bet.groupGame
                    )
                )
        }
}
