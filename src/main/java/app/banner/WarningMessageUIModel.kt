/*
 * Holds warning text, a hyperlink map that is empty by default, and four colors; any omitted color
 * is read from GameColors.Instance each time a model is built.
 */
package app.banner

import app.theme2.GameColors
import app.theme2.ThemedColor

data class WarningMessageUIModel(
    val text: String,
    val hyperLinks: Map<String, String> = mapOf(),
    val backgroundColor: ThemedColor = ThemedColor(GameColors.Instance.toneF2),
    val iconColor: ThemedColor = ThemedColor(GameColors.Instance.toneP, GameColors.Instance.toneM2),
    val textColor: ThemedColor = ThemedColor(GameColors.Instance.toneP, GameColors.Instance.toneM2),
    val linkColor: ThemedColor = ThemedColor(GameColors.Instance.toneZ2, GameColors.Instance.toneU2)
)
