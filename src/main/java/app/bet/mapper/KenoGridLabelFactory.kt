package app.bet.mapper

import app.banner.TextUIModel
import app.bet.R
import app.ext2.toTextColorValue
import app.grid.model.GridOptionUIModel
import app.util.AmountFormatter
import fr.taltanix.domain.bet.data.model.bet.BetGrid

class KenoGridLabelFactory(
    private val getFormattedAmountUseCase: AmountFormatter,
) {

    /**
     * Creates the UI model for the Keno grid option display label.
     *
     * Returns null when the grid is not a Keno grid.
     * If the option is not selected, the option stake is formatted
     * as "+ [Amount]".
     *
     * @param betGrid The [BetGrid] to create the label for.
     * @return A [GridOptionUIModel] containing the formatted option stake, or null.
     */
    fun createKenoGridLabel(betGrid: BetGrid): GridOptionUIModel? = when (betGrid) {
        is BetGrid.Keno -> {
            // The option stake is formatted with its currency symbol. When the option is not taken,
            // it is shown as "+ amount"; when taken, as the plain amount. Non-Keno grids return
            // null.
            val amount = getFormattedAmountUseCase.format(amount = betGrid.optionStake)
            GridOptionUIModel(
                label = TextUIModel.Res.FormattedRes(R.string.keno_option_title),
                helpLayerUrl = "",
                amount = if (betGrid.isOption.not()) "+ $amount".toTextColorValue() else amount.toTextColorValue(),
                selected = betGrid.isOption,
            )
        }

        else -> null
    }
}
