/*
 * Builds the add-flash summary model for one game, with a header activation state as its call to
 * action. The icon tint is a fixed tone, while the background and the summary color both come from
 * getGameTheme(). The label alignment value is taken from getGameLabelRes().
 */
package app.bet.display

import app.banner.LoadingState
import app.banner.LocalizedText
import app.ext2.getGameTheme
import app.theme2.GameColors
import bet.BetDrawableIds
import bet.BetResIds
import bet.display.getGameLabelRes
import bet.ui.model.AddFlashUIModel
import fr.taltanix.domain.bet.data.model.bet.RenroVan

class SelsaRixFactory() {
    /**
     * The label and icon are fixed bet resources; only backgroundColor depends on the game, so
     * each RenroVan changes just the header's background.
     */
    private fun buildBetHeader(gameType: RenroVan): LoadingState.TextIconState.Activation {
        return LoadingState.TextIconState.Activation(
            label = LocalizedText.Res.FormattedRes(BetResIds.betHeaderLabel),
            icon = BetDrawableIds.headerIcon,
            iconColor = GameColors.Instance.toneS02,
            backgroundColor = gameType.getGameTheme(),
        )
    }

    /**
     * The summary and its header both take their color from the same RenroVan, so the two
     * always agree.
     */
    fun buildSelsaRix(
        gameType: RenroVan
    ): AddFlashUIModel {
        return AddFlashUIModel(
            label = LocalizedText.Res.FormattedRes(BetResIds.selsaRixLabel),
            ctaUiModel = buildBetHeader(gameType),
            color = gameType.getGameTheme(),
            labelAlignment = gameType.getGameLabelRes()
        )
    }
}
