/*
 * Builds the pack summary screen model, with one section per pack game titled by the game's
 * display name in bold. Each section has two maps: one row listing the draw dates, then the price
 * rows. The price rows are the unit stake, an option price for Loto and EuroMillions only, and the
 * total per draw. All amounts arrive in cents from three pack use cases and are formatted without
 * a currency sign.
 */
package app.selsarix

import app.betting.model.PackGame
import app.bet.convert.displayName
import app.bet.convert.toRenroVan
import app.bet.convert.toDrawGame
import app.banner.SelectionDetailsUIModel
import app.banner.TextUIModel
import app.util.AmountFormatter
import app.util.DateFormatPattern
import app.util.DateFormatter
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import bet.BetResIds
import bet.pack.GetPackGameOptionPerDraw
import bet.pack.GetPackGameUnitStake
import bet.pack.GetTotalBetOfPackGamePerDraw
import draws.DrawItem
import app.game.category.GameCategory

class PackSummaryMapper(
    private val getFormattedDateUseCase: DateFormatter,
    private val getTotalBetOfPackGameGridsPerDrawUseCase: GetPackGameUnitStake,
    private val getTotalBetOfPackGameOptionPerDrawUseCase: GetPackGameOptionPerDraw,
    private val getTotalBetOfPackGameUseCase: GetTotalBetOfPackGamePerDraw,
    private val getFormattedAmountUseCase: AmountFormatter,
) {

    /**
     * drawsPerGames must have an entry at each index of packGames, or the lookup throws
     * IndexOutOfBoundsException. Each date is formatted as weekday, day and month, and its spaces
     * become non-breaking spaces so that one date never wraps across lines. The dates are then
     * joined with commas, and an empty inner list gives an empty text.
     */
    fun buildPackSummary(
        packGames: List<PackGame>,
        drawsPerGames: List<List<DrawItem>>
    ) = SelectionDetailsUIModel(
        title = TextUIModel.Res.FormattedRes(id = BetResIds.pack_summary_title),
        sections = packGames.mapIndexed { index, packGame ->
            val drawsText = drawsPerGames[index].joinToString(separator = ", ") { drawItem ->
                getFormattedDateUseCase.format(
                    drawItem.draw.plannedAt,
                    format = DateFormatPattern.WEEKDAY_DAY_MONTH
                ).replace(" ", "\u00A0")
            }
            // The category only decides the option-price row below, while the RenroVan conversion
            // supplies the name used in the title and in the unit-price label.
            val gameType = packGame.toDrawGame()
            val gameName = packGame.toRenroVan().displayName()
            // Price per draw of the game's grids, in cents.
            val unitGamePriceText = getFormattedAmountUseCase.format2(
                amountInCent = getTotalBetOfPackGameGridsPerDrawUseCase.getPackGameUnitStake(packGame),
                withCurrency = false
            )
            // Computed for every game, even though only Loto and EuroMillions show it.
            val optionPriceText = getFormattedAmountUseCase.format2(
                amountInCent = getTotalBetOfPackGameOptionPerDrawUseCase(packGame),
                withCurrency = false
            )
            // Same use case that sets the stake in PackBetMapper, so the summary total matches the
            // bet that is sent.
            val gameAmountText = getFormattedAmountUseCase.format2(
                amountInCent = getTotalBetOfPackGameUseCase(packGame),
                withCurrency = false
            )
            // detailsEntries holds two maps: the first has only the draws row, and the second has
            // the price rows.
            SelectionDetailsUIModel.SectionUIModel(
                title = TextUIModel.DynamicAnnotatedString(
                    buildAnnotatedString {
                        withStyle(
                            SpanStyle(
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                            )
                        ) {
                            append(gameName)
                        }
                    }
                ),
                detailsEntries = listOf(
                    mapOf(
                        TextUIModel.Res.FormattedRes(
                            id = BetResIds.pack_summary_draws
                        ) to TextUIModel.DynamicString(drawsText)
                    ),
                    mutableMapOf(
                        TextUIModel.Res.FormattedRes(
                            id = BetResIds.pack_summary_unit_price,
                            args = arrayOf(gameName)
                        ) to TextUIModel.DynamicString(unitGamePriceText)
                    ).apply {
                        // Exhaustive over the five categories, so a new category must state
                        // whether it has an option row; null means no row is added.
                        when (gameType) {
                            GameCategory.LOTO -> BetResIds.pack_summary_loto_option_price
                            GameCategory.EUROMILLIONS -> BetResIds.pack_summary_euml_option_price
                            GameCategory.EURODREAMS -> null
                            GameCategory.GRAND_LOTO -> null
                            GameCategory.SUPER_LOTO -> null
                        }?.let {
                            put(
                                key = TextUIModel.Res.FormattedRes(it),
                                value = TextUIModel.DynamicString(optionPriceText),
                            )
                        }

                        // Added after the option row so that the total comes last; mutableMapOf
                        // keeps insertion order, and toMap keeps it too.
                        put(
                            key = TextUIModel.Res.FormattedRes(BetResIds.pack_summary_total_amount),
                            value = TextUIModel.DynamicString(gameAmountText),
                        )
                    }.toMap(),
                )
            )
        }
    )
}
