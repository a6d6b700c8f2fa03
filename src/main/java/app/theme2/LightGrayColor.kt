/*
 * Holds a single light gray-blue color constant for the theme.
 */
package app.theme2

import androidx.compose.ui.graphics.Color
import app.graphics.colorOf

/**
 * Light gray-blue (#E3F0FF).
 */
object LightGrayColor {
    val lightGray: Color = colorOf(0xFFE3F0FF)
}
