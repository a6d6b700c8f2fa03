/*
 * Holds the four themed colors for the header's background, close control and purse.
 */
package app.header2

import app.theme2.ThemedColor

data class HeaderContentModel(
    val background: ThemedColor,
    val closeBackgroundColor: ThemedColor,
    val purseBackgroundColor: ThemedColor,
    val purseTextColor: ThemedColor
)
