package app.game.profit

/**
 * The winnings of a scanned bet in cents: 0 when it won nothing, -1 while the amount is unknown.
 * status tells where the payment stands; 2 when the winnings are paid.
 */
data class BetProfit(val amount: Long, val status: Int)
