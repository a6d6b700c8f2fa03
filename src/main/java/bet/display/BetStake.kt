package bet.display

import app.bet.convert.sumCashProfits
import app.winnings3.Wager

/**
 * A WagerGroup's stake is the sum of its cash profits; every other variant reads its cash profit.
 */
fun Wager.getStakeAmount(): Long = when (this) {
    is Wager.SingleWager -> profit.amount
    is Wager.MultiWager -> profit.amount
    is Wager.WagerGroup -> sumCashProfits()
    is Wager.CrescendoWager -> profit.amount
    is Wager.KenoWager -> profit.amount
    is Wager.AmigoWager -> profit.amount
}
