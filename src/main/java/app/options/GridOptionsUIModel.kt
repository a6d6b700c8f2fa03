package app.options

import app.banner.TextUIModel
import app.theme2.ThemedColor

/**
 * UI model of the grid options.
 */
data class GridOptionsUIModel(
    val title: TextUIModel?,
    val titleColor: ThemedColor,
    val titleIconRes: Int?,
    val text: TextUIModel?,
    val gridOptions: List<OptionItemUIModel>,
)
