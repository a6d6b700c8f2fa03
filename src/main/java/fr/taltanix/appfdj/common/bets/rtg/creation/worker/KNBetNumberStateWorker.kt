/*
 * Handles number-ball clicks on bet grids. A click toggles the ball in its grid through the grid
 * worker and marks that grid as manually created, and other actions leave the state unchanged.
 * actionMustBeRejected is the gate for a click: removing a ball is always allowed, and adding one
 * is refused when the target grid has already reached its maximum for that ball's kind.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridCreationType
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.applyCreationType
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetGridWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.core.data.game.KNNumberTypeEnum

class KNBetNumberStateWorker(
    private val betGridWorker: KNBetGridWorkerProtocol
) : KNBetNumberStateWorkerProtocol {

    // MARK: - Action
    override fun manageAction(
        action: KNBetAction,
        old: KNBetPreparationProxy
    ): KNBetPreparationProxy =
        when (action) {
            is KNBetAction.KNNumberAction.Click -> manageSpecificAction(action, old)
            else -> old
        }

    /**
     * The MANUAL creation type is applied to the clicked grid after every toggle, deselections
     * included.
     */
    fun manageSpecificAction(
        action: KNBetAction.KNNumberAction,
        old: KNBetPreparationProxy
    ): KNBetPreparationProxy =
        when (action) {
            is KNBetAction.KNNumberAction.Click ->
                old.copy(bet = old.bet.copy(grids = betGridWorker.toggleSelectBall(old.bet.grids, action.ball.gridId,  action.ball.ballId).applyCreationType(action.ball.gridId, KNBetGridCreationType.MANUAL)))
        }

    /**
     * A click that names a grid id not found by getById is not rejected (the elvis gives false).
     * The classic and special limits are checked separately against the ball's type.
     */
    override fun actionMustBeRejected(
        action: KNBetAction.KNNumberAction,
        old: KNBetPreparationProxy,
        betConfig: KNBetStateConfigProxy
    ) = when (action) {
        is KNBetAction.KNNumberAction.Click ->
            if (action.ball.selected)
                // A ball that is already selected is being deselected, which is never refused.
                false
            else betGridWorker
                .getById(old.bet.grids, action.ball.gridId)
                ?.let { targetedGrid ->
                    betGridWorker
                        .getMaxedState(targetedGrid, betConfig)
                        .let { maxedState ->
                            (maxedState.numbersMaxed && action.ball.type == KNNumberTypeEnum.CLASSIC_NUMBER) ||
                                    (maxedState.specialsMaxed && action.ball.type == KNNumberTypeEnum.SPECIAL_NUMBER)
                        }
                }
                ?: false
    }
}
