/*
 * Builds the UI model for a bet option card. Labels, help layer and colours come from per-game
 * display helpers keyed by RenroVan. The checkbox text shows the stake amount, formatted by the
 * injected BetGridLabelFactory. No state is kept, and each call builds its model from its
 * arguments alone.
 */
package app.bet.grid3

import bet.display.getFallbackStyle
import bet.display.getGamePairStyles
import bet.display.getGameTitleStyle
import bet.display.getHelpLayerType
import bet.display.getPrimaryButtonLabel
import bet.display.getSecondaryButtonLabel
import bet.ui.model.BetOptionUiModel
import bet.ui.model.CheckboxUiModel
import app.R
import app.banner.TextUIModel
import app.bet.mapper.BetGridLabelFactory
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import ui.bet.PlayStyle

class BetOptionMapper(private val betGridMapper: BetGridLabelFactory) {

    fun buildOption(
        amount: Long,
        selected: Boolean,
        optionType: PlayStyle,
        gameType: RenroVan,
    ): BetOptionUiModel {
        return BetOptionUiModel(
            message = getPrimaryButtonLabel(gameType),
            helpLayerType = getHelpLayerType(gameType),
            optionName = getSecondaryButtonLabel(gameType),
            additionalInfo = when (optionType) {
                PlayStyle.CLASSIC -> null
                PlayStyle.SPEEDY -> TextUIModel.Res.FormattedRes(R.string.speedy_label)
            },
            checkbox = CheckboxUiModel(
                text = TextUIModel.Res.FormattedRes(
                    R.string.stake_amount_label,
                    betGridMapper.formatAmount(amount),
                ),
                checked = selected,
                color = getGameTitleStyle(gameType),
            ),
            gradientBackground = getGamePairStyles(gameType),
            textColor = getFallbackStyle(gameType),
        )
    }
}
