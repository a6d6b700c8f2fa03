/*
 * Groups one bet with its draw results and winnings into a single immutable value.
 */
package app.bet.history

import app.winnings3.Winnings
import fr.taltanix.domain.bet.data.model.bet.Bet
import lottery.draw.BaseDrawResult

public data class BetDrawsWinningsWrapper(
    val bet: Bet,
    val draws: List<BaseDrawResult>,
    val winnings: Winnings,
)
