/*
 * Maps a GameType to the LotteryGame constant of the same name, one to one.
 */
package app.tracking.mapper

import bet.ui.model.GameType
import ui.bet.LotteryGame

internal fun GameType.toRaffleType() : LotteryGame =
    when(this) {
        GameType.RAFFLE -> LotteryGame.RAFFLE
        GameType.MY_MILLION -> LotteryGame.MY_MILLION
    }
