/*
 * Builds the help layers shown for a game's raffle and code options as a list of CodesUiModel
 * entries. buildHelpLayers is the entry point. Each of the three Loto variants gets one raffle
 * entry built from a plural resource, the game's name and an amount from
 * getLotoRaffleAmountUseCase. EuroMillions gets a My Million entry, plus an exceptional-draw entry
 * when any draw is typed exceptional. EuroDreams gets an entry only when
 * isRaffleEdmsEnabledUseCase reports enabled and dated exceptional draws exist. The two
 * exceptional builders return null when there is nothing to show, and the callers drop that null.
 */
package app.selsarix

import android.content.Context
import app.betinfo.CatalogVersionProvider
import app.draw.results.filterExceptionalEurodreams
import app.feature.SimpleFeatureUseCase
import bet.R
import app.util.AmountFormatter
import app.util.DateFormatPattern
import app.util.DateFormatter
import bet.BetPluralIds
import bet.ui.model.CodesUiModel
import bet.ui.model.HelpLayerUIModel
import draws.DrawItem
import lottery.promotion.DrawPromotion
import fr.taltanix.domain.bet.data.model.BetHelpLayerType
import lottery.draw.EumlDrawResult as DrawResultEuml
import gameres.GamePluralIds
import gameres.GameStringIds
import app.game.category.GameCategory as GameType

class RaffleHelpLayerBuilder(
    private val context: Context,
    private val getLotoRaffleAmountUseCase: CatalogVersionProvider,
    private val getFormattedAmountUseCase: AmountFormatter,
    private val getFormattedDateUseCase: DateFormatter,
    private val isRaffleEdmsEnabledUseCase: SimpleFeatureUseCase,
) {

    /**
     * Formats cents without a currency sign; used for the EuroDreams jackpot when no full annuity
     * is available.
     */
    private fun formatAmount(amount: Long) =
        getFormattedAmountUseCase.format2(amountInCent = amount, withCurrency = false)

    private fun buildEdmsExceptionalHelp(draws: List<DrawItem>) = when {
        // When this is not enabled the function yields null, which buildHelpLayers turns into an
        // empty list.
        isRaffleEdmsEnabledUseCase.isEnabled() -> {
            val drawsWithCascadeDraw = draws.filterExceptionalEurodreams()

            // Only draws that have a date are counted, and if none has one the chain ends in null.
            // The jackpot, however, is read from the first filtered draw whether or not that draw
            // has a date.
            drawsWithCascadeDraw.mapNotNull { it.announce.drawAnnounceModel.date }
                .takeIf { it.isNotEmpty() }
                ?.let { plannedAtList ->
                    drawsWithCascadeDraw.firstOrNull()?.let { drawItem ->
                        drawItem.announce.drawAnnounceModel?.secondary?.let { jackpot ->
                            val plannedAtText = plannedAtList.joinToString(
                                separator = " et du ",
                                prefix = "du ",
                            ) { plannedAt ->
                                getFormattedDateUseCase.format(
                                    plannedAt,
                                    DateFormatPattern.DAY_MONTH_IN_NUMERIC,
                                )
                            }
                            // The annuity text is used only when amount, duration and period are
                            // all present; if any one is missing, the text falls back to the plain
                            // jackpot amount.
                            val annuity = jackpot.annuity
                            val annuityAmount = annuity?.amount
                            val annuityDuration = annuity?.duration
                            val annuityPeriod = annuity?.period
                            // The number of dated exceptional draws is both the plural quantity
                            // and the format argument, so 2 dates select the plural form and print
                            // 2.
                            val quantityText = context.resources.getQuantityString(
                                BetPluralIds.edms_exceptional_draw_count,
                                plannedAtList.size,
                                plannedAtList.size
                            )
                            val gainText =
                                if (annuityAmount != null && annuityDuration != null && annuityPeriod != null) {
                                    formatAnnuity(
                                        amountFormatted = getFormattedAmountUseCase.format2(
                                            amountInCent = annuityAmount,
                                            withCurrency = false
                                        ),
                                        annuityPeriod = annuityPeriod,
                                        annuityDuration = annuityDuration
                                    )
                                } else {
                                    // return@let leaves the innermost let, the jackpot one, so
                                    // with no annuity and no jackpot amount the whole chain yields
                                    // null and no EuroDreams entry is built.
                                    formatAmount(jackpot.amount ?: return@let null)
                                }
                            // Quantity 1 always selects the singular form. The joined dates read
                            // "du A et du B" for two dates, and a third date adds another " et du
                            // " rather than a comma. A superscript marker is appended after the
                            // text.
                            val description = context.resources.getQuantityString(
                                BetPluralIds.edms_exceptional_draw_description,
                                1,
                                1, quantityText, plannedAtText, gainText
                            ) + "⁽¹⁹⁾"
                            CodesUiModel(
                                type = bet.ui.model.GameType.RAFFLE,
                                helpLayer = HelpLayerUIModel(BetHelpLayerType.EDMS_EXCEPTIONAL_DRAW),
                                logo = R.drawable.ic_eurodreams_raffle,
                                label = description,
                            )
                        }
                    }
                }
        }

        else -> null
    }

    /**
     * Keeps only the draws typed EXCEPTIONAL and returns null when none remain, so EuroMillions
     * then shows only its My Million entry.
     */
    private fun buildEumlExceptionalHelp(draws: List<DrawResultEuml>) = draws
        .filter { it.type == DrawPromotion.EXCEPTIONAL }
        .map { it.plannedAt }
        .takeIf { it.isNotEmpty() }
        ?.let { plannedAt ->
            buildString {
                // Quantity 1 always selects the singular heading, whatever the number of dates.
                append(context.resources.getQuantityString(BetPluralIds.euml_exceptional_draws, 1, 1))
                plannedAt.forEachIndexed { index, date ->
                    val formattedDate =
                        getFormattedDateUseCase.format(date, DateFormatPattern.DAY_MONTH_IN_NUMERIC)
                    // The branches are checked in order, so a single date takes index 0 and gives
                    // " du A". Three dates give " du A, du B et du C", and two give " du A et du
                    // B".
                    when (index) {
                        0 -> append(" du ")
                        plannedAt.size - 1 -> append(" et du ")
                        else -> append(", du ")
                    }
                    append(formattedDate)
                }
            }.let {
                CodesUiModel(
                    type = bet.ui.model.GameType.RAFFLE,
                    helpLayer = HelpLayerUIModel(BetHelpLayerType.EUML_EXCEPTIONAL_DRAW),
                    logo = R.drawable.ic_euromillions_raffle,
                    label = it,
                )
            }
        }

    /**
     * Returns a list for every category; only EuroDreams can return an empty one.
     */
    fun buildHelpLayers(gameType: GameType, draws: List<DrawItem>) = when (gameType) {
        // The three Loto variants build the same raffle description and differ only in the name
        // resource, help-layer type and logo. The amount from catalogVersion() is formatted as
        // cents without currency.
        GameType.LOTO -> {
            val description: String = context.resources.getQuantityString(
                GamePluralIds.raffle_codes_description,
                1,
                1, context.getString(GameStringIds.loto_name),
                getFormattedAmountUseCase.format2(
                    amountInCent = getLotoRaffleAmountUseCase.catalogVersion(),
                    withCurrency = false
                )
            )
            listOf(
                CodesUiModel(
                    type = bet.ui.model.GameType.RAFFLE,
                    helpLayer = HelpLayerUIModel(BetHelpLayerType.CODES_LOTO),
                    logo = R.drawable.ic_loto_code,
                    label = description,
                )
            )
        }

        // The My Million entry always comes first, and the exceptional raffle entry, if there is
        // one, is appended after it.
        GameType.EUROMILLIONS -> {
            val description = context.resources.getQuantityString(
                GamePluralIds.my_million_description, 1, 1
            )
            mutableListOf(
                CodesUiModel(
                    type = bet.ui.model.GameType.MY_MILLION,
                    helpLayer = HelpLayerUIModel(BetHelpLayerType.MY_MILLION),
                    logo = R.drawable.ic_my_million,
                    label = description,
                )
            ).also {
                buildEumlExceptionalHelp(
                    draws.map {
                        // Every draw must hold a EumlDrawResult here, or the cast throws
                        // ClassCastException.
                        it.draw as DrawResultEuml
                    }
                )?.let { model -> it.add(model) }
            }

        }

        // Same layout as Loto, with the Grand Loto name, help layer and logo.
        GameType.GRAND_LOTO -> {
            val description: String = context.resources.getQuantityString(
                GamePluralIds.raffle_codes_description, 1, 1, context.getString(GameStringIds.grand_loto_name),
                getFormattedAmountUseCase.format2(
                    amountInCent = getLotoRaffleAmountUseCase.catalogVersion(),
                    withCurrency = false
                )
            )

            listOf(
                CodesUiModel(
                    type = bet.ui.model.GameType.RAFFLE,
                    helpLayer = HelpLayerUIModel(BetHelpLayerType.CODES_GRAND_LOTO),
                    logo = R.drawable.ic_loto_noel_code,
                    label = description,
                )
            )
        }

        // A null from the builder becomes an empty list, so EuroDreams may show no help layer at
        // all.
        GameType.EURODREAMS -> {
            buildEdmsExceptionalHelp(draws)?.let { model -> listOf(model) }.orEmpty()
        }

        // Same layout as Loto, with the Super Loto name, help layer and logo.
        GameType.SUPER_LOTO -> {
            val description: String = context.resources.getQuantityString(
                GamePluralIds.raffle_codes_description, 1, 1, context.getString(GameStringIds.super_loto_name),
                getFormattedAmountUseCase.format2(
                    amountInCent = getLotoRaffleAmountUseCase.catalogVersion(),
                    withCurrency = false
                )
            )

            listOf(
                CodesUiModel(
                    type = bet.ui.model.GameType.RAFFLE,
                    helpLayer = HelpLayerUIModel(BetHelpLayerType.CODES_SUPER_LOTO),
                    logo = R.drawable.ic_super_loto_code,
                    label = description,
                )
            )
        }
    }

}
