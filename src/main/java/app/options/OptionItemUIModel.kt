package app.options

import app.banner.TextUIModel
import app.theme2.ThemedColor

/**
 * UI model of one option of the grid options.
 */
data class OptionItemUIModel(
    val isOn: Boolean,
    val title: TextUIModel,
    val text: TextUIModel,
    val color: ThemedColor,
    val strokeColor: ThemedColor,
)
