/*
 * Bet outcome types: a status code plus, when valid, the bet and its computed profit.
 */
package app.game.model

import app.game.profit.BetProfit
import fr.taltanix.domain.bet.data.model.bet.Bet

/**
 * Every result carries a status, so callers can read it without first checking which variant they
 * hold.
 */
sealed class BetResult(open val status: Int) {
    data class BetValid(override val status: Int, val bet: Bet, val profit: BetProfit) : BetResult(status)
    data class BetInvalid(override val status: Int) : BetResult(status)
}
