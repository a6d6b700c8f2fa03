/*
 * Holds one draw code value with its background colour and left logo.
 */
package bet.ui.model

import app.theme2.ThemedColor

data class DrawCodeUIModel(
    val backgroundColor: ThemedColor,
    val value: String,
    val logoLeft: Int,
)
