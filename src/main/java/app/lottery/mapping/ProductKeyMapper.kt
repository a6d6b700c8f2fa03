/*
 * Gives each LotteryGame a fixed string key. The when has no else, so each new LotteryGame value
 * needs a key here.
 */
package app.lottery.mapping

import ui.bet.LotteryGame

fun LotteryGame.toKey(): String =
    when (this) {
        LotteryGame.JOKER_PLUS -> "joker_plus"
        LotteryGame.MY_MILLION -> "my_million"
        LotteryGame.RAFFLE -> "raffle"
        LotteryGame.GRIDS -> "numeros"
        LotteryGame.SECOND_DRAW -> "second_tirage"
    }
