/*
 * Chooses the profit label for a draw from its result state and its winnings. map tries a fixed
 * chain of helpers, each returning null when its case does not apply, and keeps the first non-null
 * Profit. If none applies, the fallback shows the formatted total amount. isGlobalProfit selects
 * between the whole-bet wording, which carries a prefix, and the per-draw wording.
 */
package bet.detail.mapper

import app.banner.TextUIModel
import app.bet.convert.getTotalAmount
import app.bet.convert.hasExceptionalWinnings
import app.ext2.toTextColorValue
import app.util.AmountFormatter
import app.winnings3.Prize
import bet.BetResIds
import bet.ui.model.Profit
import lottery.draw.BaseDrawResult
import lottery.draw.util.isResulted

class TotalProfitMapper(
    private val getFormattedAmountUseCase: AmountFormatter,
) {

    /**
     * The estimated detail appears only when isValleTroDetailDisplayable is true; map passes
     * isGlobalProfit, so per-draw rows get only the generic estimated label.
     */
    private fun valleTroMessage(
        winning: Prize?,
        isValleTroDetailDisplayable: Boolean
    ): Profit? {
        val isValleTro = winning?.isEstimated == true
        if (!isValleTro) return null
        return if (isValleTroDetailDisplayable) {
            val estimatedWinningAmount = winning.getTotalAmount()
            val hasExceptionalWinnings = winning.hasExceptionalWinnings()
            estimatedWinningAmount(estimatedWinningAmount, hasExceptionalWinnings)
        } else {
            Profit.NoProfit(TextUIModel.Res(BetResIds.ESTIMATED_WINNINGS))
        }
    }

    /**
     * A draw that is not yet resulted always shows the pending label, whatever winnings are
     * passed.
     */
    private fun pendingDrawNotice(draw: BaseDrawResult): Profit? {
        val isResulted = isResulted(draw)
        if (isResulted) return null
        val pendingDrawLabel = TextUIModel.Res(BetResIds.PENDING_DRAW)
        return Profit.NoProfit(pendingDrawLabel)
    }

    /**
     * Only exceptional winnings produce a label here; the global variant adds the prefix and uses
     * its own exceptional text.
     */
    private fun profitNotice(winning: Prize?, isGlobalProfit: Boolean): Profit? {
        val hasExceptionalWinnings: Boolean? = winning?.hasExceptionalWinnings()
        return if (hasExceptionalWinnings == true) {
            val prefix = if (isGlobalProfit) TextUIModel.Res(BetResIds.GLOBAL_PROFIT_PREFIX) else null
            val profitTextModel =
                if (isGlobalProfit) TextUIModel.Res(BetResIds.EXCEPTIONAL_GLOBAL_PROFIT) else TextUIModel.Res(
                    BetResIds.EXCEPTIONAL_PROFIT
                )
            Profit.WithProfit(
                text = profitTextModel,
                prefix = prefix,
                isExceptionalProfit = true,
            )
        } else {
            null
        }
    }

    private fun zeroWinningNotice(winning: Prize?): Profit? {
        // A null winning compares as null, not 0L, so this is false for null; map has already
        // handled null before reaching this check.
        val winningAmountIsZero = winning?.getTotalAmount() == 0L
        return if (winningAmountIsZero) {
            Profit.NoProfit(TextUIModel.Res(BetResIds.NO_WINNING))
        }else{
            null
        }
    }

    private fun noWinningNotice(winning: Prize?): Profit? {
        return if (winning == null) Profit.NoProfit(TextUIModel.Res(BetResIds.WINNINGS_UNAVAILABLE))
        else null
    }

    /**
     * The exceptional check comes before the amount. For example, 0 with isExceptional false gives
     * the estimated-no-winning label, and 1200 gives the formatted 1200 after the estimated
     * prefix, with no cup.
     */
    private fun estimatedWinningAmount(estimatedWinningAmount: Long, isExceptional: Boolean): Profit {
        return when{
            isExceptional -> Profit.NoProfit(TextUIModel.Res(BetResIds.ESTIMATED_EXCEPTIONAL_WINNING))// exceptional winning estimated;
            estimatedWinningAmount == 0L -> Profit.NoProfit(TextUIModel.Res(BetResIds.ESTIMATED_NO_WINNING))// zero winning estimated
            else -> Profit.WithProfit(
                prefix = TextUIModel.Res(BetResIds.ESTIMATED_WINNING_PREFIX),
                text = getFormattedAmountUseCase.format(estimatedWinningAmount, false).toTextColorValue(),
                isCupDisplayed = false
            )// positive winning estimated
        }
    }


    fun map(
        draw: BaseDrawResult,
        winning: Prize?,
        isGlobalProfit: Boolean,
    ): Profit {
        // Order sets precedence: pending comes first, and estimates are checked before the null
        // check because a null Prize is never estimated. Exceptional wins come before the zero
        // check. For example, a resulted draw with non-estimated, non-exceptional winnings
        // totalling 2500 reaches the fallback and shows the formatted 2500.
        return pendingDrawNotice(draw)
            ?: valleTroMessage(winning, isGlobalProfit)
            ?: noWinningNotice(winning)
            ?: profitNotice(winning, isGlobalProfit)
            ?: zeroWinningNotice(winning)
            ?: Profit.WithProfit(
                prefix = if (isGlobalProfit) TextUIModel.Res(BetResIds.GLOBAL_PROFIT_PREFIX) else null,
                text = getFormattedAmountUseCase.format(winning.getTotalAmount(), false).toTextColorValue()
            )
    }
}
