/*
 * Draw header content: title text, game theme and an optional Int secondary logo.
 */
package ui.bet

import app.theme2.GameTheme

data class DrawHeaderUIModel(
    val title: String,
    val theme: GameTheme,
    val secondaryLogo: Int?,
)
