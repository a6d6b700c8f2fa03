/*
 * Pairs a title of two strings with the GameColors2 value used for its suffix.
 */
package app.banner

import app.theme2.GameColors2

data class TextSuffixColoredUIModel(
    val title: Pair<String, String>,
    val suffixGameColors: GameColors2,
)
