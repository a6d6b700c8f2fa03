package app.recap

import app.bet.item.BetItem
import app.theme2.ThemedDrawableRes
import app.theme2.GameTheme
import bet.ui.model.CodesUiModel

/**
 * One game block of the recap. Its grids, codes and draw days share one theme.
 */
data class RecapGameUIModel(
    val logo: ThemedDrawableRes,
    val grids: List<BetItem>,
    val codes: List<CodesUiModel>,
    val days: List<RecapDayUIModel>,
    val theme: GameTheme,
)
