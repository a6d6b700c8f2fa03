/*
 * Holds the text, icon and themed colours used to draw a search button.
 */
package app.banner

import app.theme2.ThemedColor

data class SearchButtonUIModel(
    val text: TextUIModel,
    val textColor: ThemedColor,
    val backgroundColor: ThemedColor,
    val icon: IconUIModel,
)
