/*
 * Builds the display text models for one bet grid: ordinal labels, an option label chosen by grid
 * type, and amount labels. Every amount label passes through the injected AmountFormatter with the
 * flag false and then through toTextColorValue. Multiples winnings are computed by the
 * WinningsCalculator before that formatting.
 */
package app.bet.mapper

import app.banner.TextUIModel
import app.bet.convert.isOptionSelected
import app.bet.convert.totalAmount
import app.design.R
import app.ext2.toTextColorValue
import app.grid.draw.SecondaryDrawUIModel
import app.lottery.BetType
import app.util.AmountFormatter
import app.winnings.WinningsCalculator
import bet.ui.model.BallUIModel
import fr.taltanix.domain.bet.data.model.bet.BetGrid

class BetGridLabelFactory(
    private val getFormattedAmountUseCase: AmountFormatter,
    private val betMultiplesUtils: WinningsCalculator,
) {

    fun formatAmount(amount: Long): String {
        // Keeps the decimals, even for whole amounts.
        return getFormattedAmountUseCase.format(amount, false)
    }

    fun createNumberLabel(index: Int): TextUIModel {
        // The index is zero-based, so index 0 yields the label argument 1.
        return TextUIModel.Res.FormattedRes(R.string.grid_number_label, index + 1)
    }

    fun createPositionLabel(index: Int): TextUIModel {
        return TextUIModel.Res.FormattedRes(R.string.grid_position_label, index + 1)
    }

    /**
     * Keno and Euml grids get their label whenever their option is set, a classic Loto grid also
     * needs withLotoOption true, and every other case returns null.
     */
    fun createOptionLabel(grid: BetGrid, withLotoOption: Boolean = false): TextUIModel? = when {
        grid is BetGrid.Keno && grid.isOption -> TextUIModel.Res.FormattedRes(
            R.string.keno_option_label,
        )
        grid is BetGrid.Euml && grid.isOption -> TextUIModel.Res.FormattedRes(
            R.string.euml_option_label,
        )
        grid is BetGrid.Loto.Classic && grid.isOption && withLotoOption -> TextUIModel.Res.FormattedRes(
            R.string.loto_option_label,
        )
        else -> null
    }

    /**
     * The heading always reuses the Loto option string, whatever balls are passed.
     */
    fun createNumbersItem(numbers: List<BallUIModel>): SecondaryDrawUIModel {
        return SecondaryDrawUIModel(
            text = TextUIModel.Res.FormattedRes(R.string.loto_option_label),
            numbers = numbers,
        )
    }

    private fun formatAmountLabel(amount: Long): TextUIModel {
        val formattedAmount = getFormattedAmountUseCase.format(amount, false)
        return formattedAmount.toTextColorValue()
    }

    fun createGridAmountLabel(
        grid: BetGrid,
    ): TextUIModel {
        // With the option selected the label shows totalAmount, otherwise only the grid's stake.
        val value = if (grid.isOptionSelected()) {
            grid.totalAmount
        } else {
            grid.stake
        }
        return formatAmountLabel(value)
    }

    fun createMultiplesAmountLabel(
        grid: BetGrid,
        multiples: List<BetType>,
    ): TextUIModel? {
        // A null winnings result gives a null label; otherwise the value is converted with toLong
        // before formatting.
        return betMultiplesUtils.gridWinnings(grid, multiples)?.let {
            formatAmountLabel(it.toLong())
        }
    }
}
