/*
 * One sub-header tab: label text, an Int icon and a themed content colour.
 */
package ui.subheader

import app.banner.TextUIModel
import app.theme2.ThemedColor

data class SubHeaderTabUIModel(
    val label: TextUIModel,
    val icon: Int,
    val contentColor: ThemedColor,
)
