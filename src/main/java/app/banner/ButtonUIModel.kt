/*
 * Holds a button's text value, its themed background color and its enabled state.
 */
package app.banner

import app.theme2.ThemedColor

data class ButtonUIModel(
    val text: Int,
    val backgroundColor: ThemedColor,
    val enabled: Boolean
)
