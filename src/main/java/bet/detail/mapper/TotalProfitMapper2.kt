/*
 * Works out the profit summary and the replay notice for a bet's history. mapTotalProfit chooses
 * between three cases: no resulted draws, every resulted draw lost, or a winnings state. The
 * winnings state picks a paid or unpaid prefix and shows pending, a formatted amount, or zero
 * profit. mapReplaySticky shows the winning-info message only for an unpaid bet that has winnings.
 */
package bet.detail.mapper

import app.bet.convert.hasUnresolvedWinnings
import app.bet.convert.hasWinnings
import app.bet.history.BetDrawsWinningsWrapper
import app.bet.history.BetHistoryWrapper
import app.banner.TextUIModel
import app.draw2.findDraw
import app.ext2.toTextColorValue
import app.util.AmountFormatter
import bet.BetResIds
import bet.ui.model.Profit
import lottery.draw.BaseDrawResult

class TotalProfitMapper2(
    private val getFormattedAmountUseCase: AmountFormatter
) {

    fun mapTotalProfit(betHistoryWrapper: BetHistoryWrapper): Profit {
        val draws = betHistoryWrapper.resultedDraws
        val betWinnings = betHistoryWrapper.betDrawsWinnings

        // The order matters because all() returns true on an empty list. Testing for no draws
        // first keeps the empty case from being reported as all lost.
        return when {
            draws.isEmpty() -> emptyDrawsState()
            allDrawsWithoutWinnings(draws, betWinnings) -> allDrawsLostState()
            else -> winningsState(betHistoryWrapper, betWinnings)
        }
    }

    fun mapReplaySticky(betHistoryWrapper: BetHistoryWrapper): TextUIModel? {
        val stickyMessage = TextUIModel.Res.FormattedRes(BetResIds.winningInfoMessage)
        // The message is hidden when the bet is already paid or when there are no winnings at all.
        val isNotEligibleForReplay = betHistoryWrapper.isPaid
                || betHistoryWrapper.betDrawsWinnings.winnings.hasWinnings().not()

        return stickyMessage.takeUnless { isNotEligibleForReplay }
    }

    private fun allDrawsWithoutWinnings(
        terminatedDraws: List<BaseDrawResult>,
        betWinnings: BetDrawsWinningsWrapper
    ): Boolean {
        // A draw with no matching prize counts as lost
        return terminatedDraws.all { draw ->
            betWinnings.findDraw(draw.id)?.isLost ?: true
        }
    }

    private fun emptyDrawsState(): Profit.NoProfit {
        val noProfitMessage = TextUIModel.Res.FormattedRes(BetResIds.noTerminatedDrawProfit)
        return Profit.NoProfit(noProfitMessage)
    }

    private fun allDrawsLostState(): Profit.NoProfit {
        val noProfitMessage = TextUIModel.Res.FormattedRes(BetResIds.allDrawsLostProfit)
        return Profit.NoProfit(noProfitMessage)

    }

    private fun winningsState(
        betHistoryWrapper: BetHistoryWrapper,
        betWinnings: BetDrawsWinningsWrapper
    ): Profit {
        val winnings = betWinnings.winnings
        val winningsTotal = winnings.totalProfit
        // The prefix is built once and shared by the pending and amount cases. The zero-profit
        // case does not use it.
        val prefixTextResId =
            if (betHistoryWrapper.isPaid) BetResIds.paidProfitPrefix else BetResIds.unpaidProfitPrefix
        val prefix = TextUIModel.Res.FormattedRes(prefixTextResId)

        return when {
            // Unresolved winnings are checked before the total, so a bet with some winnings still
            // pending shows as pending even when the total is already positive.
            winnings.hasUnresolvedWinnings() -> {
                val pending = TextUIModel.Res.FormattedRes(BetResIds.pendingProfit)
                Profit.WithProfit(pending, prefix)
            }

            // Only a total above zero is formatted as an amount. Zero, or any lower value, falls
            // through to the zero-profit message.
            winningsTotal > 0L -> Profit.WithProfit(
                text = getFormattedAmountUseCase.format2(winningsTotal, false).toTextColorValue(),
                prefix = prefix
            )

            else -> Profit.NoProfit(
                TextUIModel.Res.FormattedRes(BetResIds.zeroProfit)
            )
        }
    }
}
