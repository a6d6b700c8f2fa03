/*
 * Holds a header's name text, an Int icon reference, the icon background color and the text color.
 */
package app.mission.ui

import app.banner.TextUIModel
import app.theme2.ThemedColor

data class HeaderUIModel(
    val name: TextUIModel,
    val icon: Int,
    val iconBackgroundColor: ThemedColor,
    val textColor: ThemedColor,
)
