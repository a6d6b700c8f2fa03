package bet.display

import app.bet.convert.sumCashProfits
import app.winnings3.Wager

/**
 * A WagerGroup's stake is the sum of its cash profits; every other variant reads bet.amount.
 */
fun Wager.getStakeAmount(): Long = when (this) {
    is Wager.SingleWager -> bet.amount
    is Wager.MultiWager -> bet.amount
    is Wager.WagerGroup -> sumCashProfits()
    is Wager.Bonus -> bet.amount
    is Wager.Combination -> bet.amount
    is Wager.Simple -> bet.amount
}
