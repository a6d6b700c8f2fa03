/*
 * Builds the options section of a bet recap for classic Loto and Euml bets, and returns null for
 * any other bet or for one with no grids. For either kind it fills a title block from the game
 * type (primary label, margin icon, title colour). It then maps every grid, by its position, to an
 * item that shows its option stake and whether its option is on. Position labels and amount text
 * both come from the injected grid label factory, so item titles follow the order of the grids in
 * the bet.
 */
package app.bet.display

import androidx.compose.ui.graphics.Color
import app.bet.convert.getGameType
import app.bet.convert.isOptionSelected
import app.bet.mapper.BetGridLabelFactory as BetGridMapper
import app.ext2.getGameTheme
import app.ext2.getGameThemePair
import app.options.GridOptionsUIModel as OptionsUIModel
import app.theme2.GameColors
import bet.display.getOptionalMarginRes
import bet.display.getPrimaryButtonLabel
import bet.display.getSecondaryButtonLabel
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetEuml
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import fr.taltanix.domain.bet.data.model.bet.BetLoto
import app.options.OptionItemUIModel
import bet.BetResIds
import app.theme2.ThemedColor
import app.banner.TextUIModel

/**
 * Maps the grid options of classic Loto and Euml bets to UI models.
 */
class BetOptionModelMapper(private val betGridMapper: BetGridMapper) {
    /**
     * Returns null before the game type is resolved when the bet has no grids, so a non-null
     * result always holds at least one item.
     */
    fun toOptionModel(bet: Bet): OptionsUIModel? {
        if (bet.grids.isEmpty()) return null

        val gameType = bet.getGameType()

        return when (bet) {
            is BetLoto.Classic<*> -> {
                // This one colour pair is used as the title colour and as every item's background,
                // so changing it restyles both.
                val backgroundColor = ThemedColor(Color(4280891781L), Color(4287471615L))
                OptionsUIModel(
                    title = getPrimaryButtonLabel(gameType),
                    titleColor = backgroundColor,
                    titleIconRes = gameType.getOptionalMarginRes(),
                    text = getSecondaryButtonLabel(gameType),
                    gridOptions = bet.grids
                        .mapIndexed { index, item ->
                            item as BetGrid.Loto.Classic

                            // Each grid must be a classic Loto grid, or the cast above throws.
                            // When an option is selected, its stroke takes the second colour of
                            // the game's theme pair; an unselected option uses the light and dark
                            // border colours.
                            OptionItemUIModel(
                                isOn = item.isOptionSelected,
                                title = betGridMapper.createPositionLabel(index),
                                text = TextUIModel.Res.FormattedRes(
                                    BetResIds.gridType,
                                    betGridMapper.formatAmount(item.optionStake)
                                ),
                                color = backgroundColor,
                                strokeColor = if (item.isOptionSelected) gameType.getGameThemePair().second else ThemedColor(GameColors.Instance.borderLight, GameColors.Instance.borderDark)
                            )
                        },
                )
            }

            is BetEuml<*> -> {
                // The game theme colours the title here, and each item fetches it again instead of
                // reusing this value. Unlike the classic branch, the text is a fixed resource and
                // the stroke does not depend on selection.
                val textColor = gameType.getGameTheme()

                OptionsUIModel(
                    title = getPrimaryButtonLabel(gameType),
                    titleColor = textColor,
                    titleIconRes = gameType.getOptionalMarginRes(),
                    text = TextUIModel.Res.FormattedRes(BetResIds.euml_option),
                    gridOptions = bet.grids
                        .mapIndexed { index, item ->
                            item as BetGrid.Euml
                            // Euml items are on from the grid's own option flag and use the
                            // game's theme colour as background.
                            OptionItemUIModel(
                                isOn = item.isOption,
                                title = betGridMapper.createPositionLabel(index),
                                text = TextUIModel.Res.FormattedRes(
                                    BetResIds.gridType,
                                    betGridMapper.formatAmount(item.optionStake)
                                ),
                                color = gameType.getGameTheme(),
                                strokeColor = ThemedColor(GameColors.Instance.borderLight, GameColors.Instance.borderDark)
                            )
                        },
                )
            }

            else -> null
        }
    }
}
