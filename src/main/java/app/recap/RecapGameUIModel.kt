/*
 * Groups a game's logo, grids, codes, recap days and theme for one recap display.
 */
package app.recap

import app.bet.item.BetItem
import app.theme2.ThemedDrawableRes
import app.theme2.GameTheme
import bet.ui.model.CodesUIModel

data class RecapGameUIModel(
    val logo: ThemedDrawableRes,
    val grids: List<BetItem>,
    val codes: List<CodesUIModel>,
    val days: List<RecapDayUIModel>,
    val theme: GameTheme,
)
