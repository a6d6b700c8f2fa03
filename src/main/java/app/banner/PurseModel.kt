/*
 * Purse background and text colours with an optional display value string.
 */
package app.banner

import androidx.compose.ui.graphics.Color

data class PurseModel(
    val purseBackgroundColor: Color,
    val purseTextColor: Color,
    val purseValue: String?
)
