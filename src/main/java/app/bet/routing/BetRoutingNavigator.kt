/*
 * Declares navigation to the bet history, bet recap and bet screens, each taking its routing
 * activity, plus a nested factory that builds a navigator.
 */
package app.bet.routing

import fr.taltanix.domain.navigation.modules.bet.BetHistoryRoutingActivity
import fr.taltanix.domain.navigation.modules.bet.BetRecapRoutingActivity
import fr.taltanix.domain.navigation.modules.bet.BetRoutingActivity

interface BetRoutingNavigator {
    fun openBetHistory(betHistory: BetHistoryRoutingActivity)
    fun openBetRecap(betRecap: BetRecapRoutingActivity)
    fun openBet(bet: BetRoutingActivity)

    interface Factory {
        fun create(): BetRoutingNavigator
    }
}
