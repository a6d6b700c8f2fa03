/*
 * Builds the add-grid tile model for a bet screen. createTile chooses between a game-coloured
 * enabled tile and a fixed-colour disabled tile. Both use the same label and icon, so only the
 * colours and the enabled flag differ.
 */
package app.bet.mapper

import app.banner.IconUIModel
import app.banner.TextUIModel as LocalizedText
import app.design.DesignSystem
import app.theme2.GameThemeProvider
import app.theme2.GradientSet
import app.theme2.ThemedColor
import app.theme2.TriStateThemedColors
import app.ui.R
import bet.ui.model.AddGridUIModel
import fr.taltanix.domain.bet.data.model.bet.RenroVan

class BetTileFactory(
    private val gameThemeProvider: GameThemeProvider
) {

    fun createTile(renroVan: RenroVan, enabled: Boolean): AddGridUIModel =
        if (enabled) {
            createGameTile(renroVan)
        } else {
            createDisabledTile()
        }

    private fun createGameTile(gameType: RenroVan): AddGridUIModel {
        // The tile takes the game's primary colour; its text takes the first stop of the gradient.
        val colors = gameThemeProvider.getBetGameTheme(gameType = gameType)
        return AddGridUIModel(
            backgroundColor = colors.colors.primary,
            textColor = ThemedColor(when (gameType) {
                // CRESCENDO is the only game whose text uses the secondary gradient; every other
                // RenroVan value falls to the primary one.
                RenroVan.CRESCENDO -> GradientSet.gradientSecondary
                else -> GradientSet.gradientPrimary
            }.get()),
            textLabel = LocalizedText.Res.FormattedRes(R.string.add_grid),
            iconResId = IconUIModel.ImageVectorIcon(
                imageVector = DesignSystem.addIcon
            ),
            enabled = true
        )
    }

    /**
     * Ignores the game entirely: the background comes from the third of the tri-state colours, the
     * text from the tertiary gradient, and enabled is false.
     */
    private fun createDisabledTile(): AddGridUIModel {
        return AddGridUIModel(
            backgroundColor = TriStateThemedColors.Instance.third,
            textColor = ThemedColor(GradientSet.gradientTertiary.get()),
            textLabel = LocalizedText.Res.FormattedRes(R.string.add_grid),
            iconResId = IconUIModel.ImageVectorIcon(
                imageVector = DesignSystem.addIcon
            ),
            enabled = false
        )
    }

}
