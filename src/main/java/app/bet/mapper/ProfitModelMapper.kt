package app.bet.mapper

import app.banner.TextUIModel
import app.util.AmountFormatter
import bet.ui.model.Profit
import app.winnings3.Wager
import app.bet.convert.hasExceptionalProfit
import bet.display.getStakeAmount

/**
 * Mapper responsible for converting profit data to UI models.
 *
 * Handles formatting of winnings for display.
 */
internal class ProfitModelMapper(
    private val getFormattedAmountUseCase: AmountFormatter
) {
    /**
     * Creates a profit model for display in the UI.
     *
     * Handles special cases:
     * - null: No profit/loss
     * - 0L: No profit
     * - -999L: Undetermined result
     * - Other values: Formatted profit amount
     *
     * @param winning The winning amount in cents.
     * @param significantZero Forwarded to the amount formatter.
     * @param prefix Optional text prefix.
     * @param isValleTro Whether this is an estimated amount.
     * @return Profit model for display.
     */
    private fun createProfitModel(
        winning: Long?,
        significantZero: Boolean,
        prefix: TextUIModel?,
        isValleTro: Boolean
    ) = when (winning) {
        -999L -> Profit.WithProfit(
            TextUIModel.Res.FormattedRes(R.string.D0),
            null,
            false,
            isValleTro.not()
        )

        // This branch comes after -999L, so only null and zero reach it. Both show the same
        // no-profit text. The amount formatter is never called with zero, so significantZero has
        // no effect for a 0L winning. isValleTro and the prefix are dropped for both.
        null, 0L -> Profit.NoProfit(TextUIModel.Res.FormattedRes(R.string.k0))
        else -> Profit.WithProfit(
            TextUIModel.DynamicString(getFormattedAmountUseCase.format2(winning, significantZero)),
            prefix,
            false,
            isValleTro.not()
        )
    }

    /**
     * Converts a Wager to a profit model.
     *
     * Handles different wager types:
     * - Wager groups: Shows the stake amount only when there is no exceptional profit
     * - Other supported wagers: Shows the stake amount
     *
     * @param winning The wager object.
     * @param significantZero Forwarded to the amount formatter.
     * @param hasValleTro Whether the winning amount is estimated.
     * @return Profit model, or null if the wager type is not supported.
     */
    fun toProfitModel(
        winning: Wager,
        significantZero: Boolean,
        hasValleTro: Boolean
    ): Profit? = when (winning) {
        is Wager.AmigoWager, is Wager.CrescendoWager, is Wager.KenoWager,
        is Wager.SingleWager, is Wager.MultiWager -> buildProfitModel(
            winning.getStakeAmount(),
            significantZero,
            null,
            false,
            hasValleTro
        )

        is Wager.WagerGroup -> if (winning.hasExceptionalProfit().not()) buildProfitModel(
            winning.getStakeAmount(),
            significantZero,
            null,
            winning.hasExceptionalProfit(),
            hasValleTro
        ) else null
    }

    /**
     * Builds a profit model based on the exceptional profit flag.
     *
     * @param winning The winning amount in cents.
     * @param significantZero Forwarded to the amount formatter.
     * @param prefix Optional text prefix.
     * @param isExceptionalProfit Whether this is an exceptional profit scenario.
     * @param hasValleTro Whether the winning amount is estimated.
     * @return Profit model for display.
     */
    fun buildProfitModel(
        winning: Long?,
        significantZero: Boolean,
        prefix: TextUIModel? = null,
        isExceptionalProfit: Boolean = false,
        hasValleTro: Boolean = false
    ) = if (isExceptionalProfit) Profit.WithProfit(
        TextUIModel.Res.FormattedRes(if (hasValleTro) R.string.z else R.string.D),
        null,
        false,
        hasValleTro.not()
    ) else createProfitModel(winning, significantZero, prefix, hasValleTro)

    /**
     * Creates a profit model from plain text without formatting.
     *
     * @param text The text to display.
     * @param prefix Optional prefix text.
     * @param isCupDisplayed Whether to display the cup decoration.
     * @return Profit model with pre-formatted text.
     */
    fun createTextProfitModel(
        text: String,
        prefix: TextUIModel? = null,
        isCupDisplayed: Boolean = true
    ): Profit = Profit.WithProfit(
        TextUIModel.DynamicString(text),
        prefix,
        false,
        isCupDisplayed
    )
}
