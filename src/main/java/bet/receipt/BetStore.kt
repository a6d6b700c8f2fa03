/*
 * Process-wide mutable holder for one current Bet and an enabled flag that starts as true.
 */
package bet.receipt

import fr.taltanix.domain.bet.data.model.bet.Bet

object BetStore {
    var enabled = true
    var currentBet: Bet? = null
}
