/*
 * Chooses a draw period from the parity of the draws' external ids.
 */
package app.receipt2

import fr.taltanix.domain.bet.data.model.Draw
import fr.taltanix.domain.bet.data.model.bet.BetSubscription

object BetSubscriptionResolver {
    fun resolveSubscription(draws: List<Draw>): BetSubscription.DrawPeriod {
        // Odd ids mean noon and even ids mean evening. For example, ids 3 and 4 give NOON_EVENING,
        // and an empty list gives EVENING. A non-numeric id makes toInt throw.
        val hasOdd = draws.any { it.externalId.toInt() % 2 == 1 }
        val hasEven = draws.any { it.externalId.toInt() % 2 == 0 }

        return when {
            hasOdd && hasEven -> BetSubscription.DrawPeriod.NOON_EVENING
            hasOdd -> BetSubscription.DrawPeriod.NOON
            else -> BetSubscription.DrawPeriod.EVENING
        }
    }
}
