/*
 * Closed set of bet navigation actions; only the launch action carries grids.
 */
package navigation

import fr.taltanix.domain.bet.data.model.bet.BetGrid

sealed class BetAction {
    data class LaunchBet(val grids: List<BetGrid>) : BetAction()
    data object Create : BetAction()
    data object Purse : BetAction()
}
