/*
 * Pairs two formatted text resources with themed colors; the primary color defaults to the game's
 * light and dark primary pair.
 */
package app.bet.grid4

import app.banner.TextUIModel
import app.theme2.GameColors
import app.theme2.ThemedColor

data class BetMentionUIModel(
    val textPrimary: TextUIModel.Res.FormattedRes,
    val colorPrimary: ThemedColor = ThemedColor(GameColors.Instance.primaryLight, GameColors.Instance.primaryDark),
    val textAccent: TextUIModel.Res.FormattedRes,
    val colorAccent: ThemedColor
)
