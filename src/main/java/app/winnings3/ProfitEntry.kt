package app.winnings3

/**
 * The profit won in one division of a grid.
 */
data class ProfitEntry(
    val division: Int,
    val profitDetail: ProfitDetail,
)
