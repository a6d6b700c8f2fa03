package app.winnings3

/**
 * The winnings of one grid (or entry) of a bet: its cash profit, or for a WagerGroup the profit
 * of each of its divisions.
 */
sealed class Wager {
    data class SingleWager(val profit: ProfitDetail.CashProfit) : Wager()

    data class MultiWager(val profit: ProfitDetail.CashProfit) : Wager()

    data class KenoWager(val profit: ProfitDetail.CashProfit) : Wager()

    data class AmigoWager(val profit: ProfitDetail.CashProfit) : Wager()

    data class CrescendoWager(val profit: ProfitDetail.CashProfit) : Wager()

    data class WagerGroup(val profitEntries: List<ProfitEntry>) : Wager()
}
