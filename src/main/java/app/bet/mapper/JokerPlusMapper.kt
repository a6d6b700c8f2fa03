package app.bet.mapper

import app.banner.IconUIModel
import app.banner.TextUIModel
import app.bet.convert.getJokerPlusList
import app.icons.Drawables
import app.util5.groupDigits
import app.util.AmountFormatter
import bet.ui.model.JokerPlusDetailUIModel
import bet.ui.model.JokerPlusUIModel
import bet.ui.model.Profit
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetJokerPlus

/**
 * Mapper responsible for converting Joker+ data to UI models.
 *
 * Handles formatting of Joker+ codes, stakes, and winnings for display.
 */
internal class JokerPlusMapper(
    private val getFormattedAmountUseCase: AmountFormatter,
    private val profitModelMapper: ProfitModelMapper,
) {
    /**
     * Converts a Joker+ entry to a UI model item.
     *
     * Formats the code in groups of digits and includes winning text.
     *
     * @param firstDigitIndex 1-based position of the Joker+ entry.
     * @param jokerPlus The Joker+ data.
     * @param jokerPlusWinning The winning amount (null if none).
     * @param hasValleTro Whether the winning amount is estimated.
     * @return Formatted Joker+ item for UI display.
     */
    private fun toJokerPlusItem(
        firstDigitIndex: Int,
        jokerPlus: BetJokerPlus,
        jokerPlusWinning: Long?,
        hasValleTro: Boolean,
    ): JokerPlusDetailUIModel {
        // There is no prefix and no exceptional flag, so a null or 0 winning yields NoProfit. The
        // cast at winning turns that into null. A -999 winning still yields a WithProfit that is
        // shown.
        val winning = profitModelMapper.buildProfitModel(
            jokerPlusWinning,
            false,
            null,
            false,
            hasValleTro
        )
        return JokerPlusDetailUIModel(
            title = TextUIModel.Res.FormattedRes(
                R.string.L,
                firstDigitIndex
            ),
            amount = TextUIModel.DynamicString(getFormattedAmountUseCase.format(jokerPlus.selectedStakeValue, false)),
            optionLabel = if (jokerPlus.option) {
                // The option label is present only when the Joker+ option is set.
                TextUIModel.Res.FormattedRes(R.string.N)
            } else {
                null
            },
            code = TextUIModel.DynamicString(jokerPlus.code!!.value.groupDigits(3)),
            profit = winning as? Profit.WithProfit
        )
    }

    /**
     * Converts a list of Joker+ entries to a UI model.
     *
     * Returns null if the list is empty or if any code is missing (invalid data).
     * Creates items numbered from 1 in list order.
     *
     * @param bet The bet containing Joker+ data.
     * @param jokerPlusWinnings List of winning amounts.
     * @param hasValleTro Whether the winning amount is estimated.
     * @return Formatted Joker+ section, or null if data is invalid.
     */
    fun toJokerPlusModel(
        bet: Bet,
        jokerPlusWinnings: List<Long>,
        hasValleTro: Boolean = false,
    ): JokerPlusUIModel? {
        val jokerPlusList = bet.getJokerPlusList()
        // Returning null here means no Joker+ section is shown. The null-code check is what keeps
        // the code!! in toJokerPlusItem from throwing. Without it, one entry with no code would
        // make the whole mapping fail.
        if (jokerPlusList.isEmpty() || jokerPlusList.any { it.code == null }) return null
        // Winnings are matched to entries by position. With 3 entries and winnings [500], only the
        // first entry gets 500. The other two get null, which yields no winning. Extra winnings
        // beyond the entry count are ignored.
        return JokerPlusUIModel(
            logo = IconUIModel.DrawableResourceIcon(Drawables.jokerPlusLogo()),
            jokerPlus = jokerPlusList.mapIndexed { index, jokerPlus ->
                toJokerPlusItem(
                    index + 1,
                    jokerPlus,
                    jokerPlusWinnings.getOrNull(index),
                    hasValleTro
                )
            }
        )
    }
}
