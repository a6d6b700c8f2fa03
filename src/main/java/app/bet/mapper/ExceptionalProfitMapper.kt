package app.bet.mapper

import app.R
import app.banner.TextUIModel
import app.bet.convert.hasExceptionalProfit
import app.bet.convert.sumCashProfits
import app.util.AmountFormatter
import app.winnings3.ProfitDetail
import app.winnings3.Wager
import bet.ui.model.AnnuityProfitUIModel
import bet.ui.model.ExceptionalProfitUIModel

/**
 * Formats annuity and cash exceptional profits for display.
 */
internal class ExceptionalProfitMapper(
    private val getFormattedAmountUseCase: AmountFormatter
) {
    /**
     * Converts the exceptional profits of the annuity and cash bonus prizes to a UI model
     *
     * @param winning The wager winnings to map
     * @param significantZero Formatting flag passed to the amount formatter
     * @param hasValleTro Whether the winnings are estimated
     * @return An [ExceptionalProfitUIModel]
     */
    fun mapWinnings(
        winning: Wager?,
        significantZero: Boolean,
        hasValleTro: Boolean
    ): ExceptionalProfitUIModel? = (winning as? Wager.WagerGroup)
        ?.takeIf { it.hasExceptionalProfit() }
        ?.let {
            // Keeps only annuity entries, in their original order. The cast below matches the
            // filter's type check.
            val annuities = it.profitEntries
                .filter { entry ->
                    entry.profitDetail is ProfitDetail.NoProfit
                }.map { entry ->
                    val annuity = entry.profitDetail as ProfitDetail.NoProfit
                    // A count line appears only above 1. Count 1 gives null; count 3 gives
                    // annuity_count formatted with 3.
                    AnnuityProfitUIModel(
                        amount = TextUIModel.DynamicString(
                            getFormattedAmountUseCase.format2(
                                amount = annuity.amount,
                                significantZero = significantZero
                            )
                        ),
                        duration = TextUIModel.Res.FormattedRes(
                            id = R.string.annuity_duration,
                            arg = annuity.duration.value
                        ),
                        count = annuity.count.takeIf { count -> count > 1 }
                            ?.let { count ->
                                TextUIModel.Res.FormattedRes(
                                    id = R.string.annuity_count,
                                    arg = count
                                )
                            }
                    )
                }
            // Cash profits are summed across the group. A total of zero or less produces no cash
            // prize line.
            val cashPrize = it.sumCashProfits()
                .takeIf { prize -> prize > 0 }
                ?.let { prize ->
                    TextUIModel.DynamicString(
                        value = getFormattedAmountUseCase.format2(
                            amount = prize,
                            significantZero = significantZero
                        )
                    )
                }
            // Returned whenever hasExceptionalProfit holds, even if annuities is empty and
            // cashPrize is null. A null or non-group wager gives null.
            ExceptionalProfitUIModel(
                annuities = annuities,
                totalCash = cashPrize,
                hasValleTro = hasValleTro
            )
        }

    /**
     * Creates an exceptional annuity profit model from the annuity information
     *
     * @param annuityAmount The annuity amount
     * @param annuityDuration The annuity duration
     * @param count The number of times this exceptional profit is applied
     * @param hasValleTro Whether the winnings are estimated
     * @return An [ExceptionalProfitUIModel]
     */
    fun mapAnnuity(
        annuityAmount: Long,
        annuityDuration: Int,
        count: Int,
        hasValleTro: Boolean
    ): ExceptionalProfitUIModel {
        // Always a single annuity entry and no cash prize, formatted with displaySingleDecimal
        // false. The count line follows the same above-1 rule as mapWinnings.
        return ExceptionalProfitUIModel(
            annuities = listOf(
                AnnuityProfitUIModel(
                    amount = TextUIModel.DynamicString(
                        getFormattedAmountUseCase.format2(
                            amount = annuityAmount,
                            significantZero = false
                        )
                    ),
                    duration = TextUIModel.Res.FormattedRes(
                        id = R.string.annuity_duration,
                        arg = annuityDuration
                    ),
                    count = count.takeIf { it > 1 }
                        ?.let { count ->
                            TextUIModel.Res.FormattedRes(
                                id = R.string.annuity_count,
                                arg = count
                            )
                        }
                )
            ),
            totalCash = null,
            hasValleTro = hasValleTro
        )
    }
}
