package app.winnings3

import duration.Duration2

/**
 * A profit paid in cash, or one paid as an annuity (no cash profit): amount per period, its
 * duration and the number of such annuities won.
 */
sealed class ProfitDetail {
    data class CashProfit(val amount: Long) : ProfitDetail()

    data class NoProfit(
        val amount: Long,
        val duration: Duration2,
        val count: Int,
    ) : ProfitDetail()
}
