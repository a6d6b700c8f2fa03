/*
 * Builds the switch option row for every game kind except LOTO and EUML, which get null. Its
 * switch and gradient colours come from the kind's game theme, and its label and title come from
 * GameTypeLabels.
 */
package app.bet.grid3

import android.content.Context
import app.bet.ui.R
import app.game.model.GameKind
import app.theme2.GameColors
import app.theme2.GameThemeProvider
import app.theme2.ThemedColor
import bet.ui.model.OptionUIModel

class ToggleItemFactory(
    private val context: Context,
    private val gameThemeProvider: GameThemeProvider
) {
    fun createToggleItem(gameType: GameKind, checked: Boolean): OptionUIModel? {
        val showToggleItem = gameType !in listOf(GameKind.LOTO, GameKind.EUML)
        return if (showToggleItem) {
            val gameTheme = gameThemeProvider.getGameTheme(gameType)
            OptionUIModel(
                checked = checked,
                label = gameType.getLabelResId(),
                textColor = if (gameType == GameKind.EUML) gameTheme.colors.textColor else ThemedColor(GameColors.toneC),
                switchColor = gameTheme.colors.primary,
                gradientStart = gameTheme.colors.gradientStartColor,
                gradientEnd = gameTheme.colors.gradientEndColor,
                title = gameType.createLabelStyle(context),
                description = if (gameType == GameKind.EUML) R.string.option_euromillions_description else null
            )
        } else {
            null
        }
    }
}
