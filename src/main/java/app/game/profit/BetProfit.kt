package app.game.profit

/**
 * The winnings of a scanned bet in cents: 0 when it won nothing, -1 while the amount is unknown.
 */
data class BetProfit(val amount: Long)
