/*
 * Holds a single dark navy color constant for the theme.
 */
package app.theme2

import androidx.compose.ui.graphics.Color
import app.graphics.colorOf

/**
 * Dark navy (#0D243C).
 */
object NavyColor {
    val navy: Color = colorOf(0xFF0D243C)
}
