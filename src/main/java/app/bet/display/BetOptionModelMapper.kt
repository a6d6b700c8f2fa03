package app.bet.display

import androidx.compose.ui.graphics.Color
import betext.getGameType
import betext.isOptionSelected
import betgrid.BetGridMapper
import solritra.OptionsUIModel
import fr.taltanix.domain.bet.data.model.BetHelpLayerType
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetEuml
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import fr.taltanix.domain.bet.data.model.bet.BetLoto
import gametypeui.optionIcon
import gametypeui.optionName
import gametypeui.optionTitle
import app.options.OptionItemUIModel
import bet.BetResIds
import theme.DarkPalette
import theme.LightPalette
import app.theme2.ThemedColor
import theme.eumlColors
import theme.lotoColors
import uiext.optionColor
import app.banner.TextUIModel

/**
 * Maps the grid options of classic Loto and Euml bets to UI models.
 */
class BetOptionModelMapper(private val betGridMapper: BetGridMapper) {
    /**
     * Returns null when the bet has no grids or is neither a classic Loto nor a Euml bet.
     */
    fun toOptionModel(bet: Bet): OptionsUIModel? {
        if (bet.grids.isEmpty()) return null

        val gameType = bet.getGameType()

        return when (bet) {
            is BetLoto.Classic -> {
                // One color serves as the title text color, every option item background and the
                // option text color.
                val backgroundColor = ThemedColor(Color(4280891781L), Color(4287471615L))
                OptionsUIModel(
                    text = gameType.optionTitle(),
                    textColor = backgroundColor,
                    textLoto = gameType.optionIcon(),
                    option = gameType.optionName(),
                    options = bet.grids
                        .mapIndexed { index, item ->
                            item as BetGrid.Loto.Classic

                            OptionItemUIModel(
                                enabled = item.isOptionSelected,
                                connector = betGridMapper.connector(index),
                                option = TextUIModel.Res.FormattedRes(
                                    BetResIds.gridType,
                                    betGridMapper.formatArgs(item.optionNumbers)
                                ),
                                backgroundColor = backgroundColor,
                                boldColor = if (item.isOptionSelected) ThemedColor(
                                    LightPalette.optionSelected,
                                    DarkPalette.optionSelected
                                ) else ThemedColor(LightPalette.optionUnselected)
                            )
                        },
                    optionOnText = BetHelpLayerType.LOTO_OPTION,
                    optionBackgroundMentionColor = lotoColors().accent,
                    optionOnTextApsColor = backgroundColor,
                )
            }

            is BetEuml -> {
                val textColor = gameType.optionColor()

                OptionsUIModel(
                    text = gameType.optionTitle(),
                    textColor = textColor,
                    textLoto = gameType.optionIcon(),
                    option = TextUIModel.Res.FormattedRes(BetResIds.euml_option),
                    options = bet.grids
                        .mapIndexed { index, item ->
                            item as BetGrid.Euml
                            // Euml items are enabled from isOptionEnabled, not isOptionSelected,
                            // and use the Euml accent as background.
                            OptionItemUIModel(
                                enabled = item.isOptionEnabled,
                                connector = betGridMapper.connector(index),
                                option = TextUIModel.Res.FormattedRes(
                                    BetResIds.gridType,
                                    betGridMapper.formatArgs(item.optionNumbers)
                                ),
                                backgroundColor = eumlColors().accent,
                                boldColor = ThemedColor(LightPalette.optionUnselected)
                            )
                        },
                    optionOnText = BetHelpLayerType.EUML_OPTION,
                    optionBackgroundMentionColor = eumlColors().accent
                )
            }

            else -> null
        }
    }
}
