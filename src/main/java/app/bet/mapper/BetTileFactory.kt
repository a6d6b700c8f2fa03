package app.bet.mapper

import app.banner.IconUIModel
import app.banner.LocalizedText
import app.design.DesignSystem
import app.theme2.GameThemeProvider
import app.theme2.GradientSet
import app.theme2.TriStateThemedColors
import app.ui.R
import bet.ui.model.AddGridUIModel
import fr.taltanix.domain.bet.data.model.bet.RenroVan

/**
 * Builds the "add grid" tile. The text and icon are the same whether the tile is enabled or not.
 */
class BetTileFactory(
    private val gameThemeProvider: GameThemeProvider
) {

    fun createTile(renroVan: RenroVan, enabled: Boolean): AddGridUIModel =
        if (enabled) {
            createGameTile(renroVan)
        } else {
            // A disabled tile ignores the game type and always uses the tertiary gradient and the
            // shared tri-state color.
            createDisabledTile()
        }

    private fun createGameTile(gameType: RenroVan): AddGridUIModel {
        // Only the third color of the first group is used.
        val colors = gameThemeProvider.getBetGameTheme(renroVan = gameType)
        return AddGridUIModel(
            color = colors.first.third,
            gradient = when (gameType) {
                // CRESCENDO is the only game type with the secondary gradient.
                RenroVan.CRESCENDO -> GradientSet.gradientSecondary
                else -> GradientSet.gradientPrimary
            },
            text = LocalizedText.Res.FormattedRes(R.string.add_grid),
            icon = IconUIModel.ImageVectorIcon(
                vector = DesignSystem.addIcon
            ),
            isEnabled = true
        )
    }

    private fun createDisabledTile(): AddGridUIModel {
        return AddGridUIModel(
            color = TriStateThemedColors.Instance.third,
            gradient = GradientSet.gradientTertiary,
            text = LocalizedText.Res.FormattedRes(R.string.add_grid),
            icon = IconUIModel.ImageVectorIcon(
                vector = DesignSystem.addIcon
            ),
            isEnabled = false
        )
    }

}
