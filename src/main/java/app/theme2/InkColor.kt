package app.theme2

import androidx.compose.ui.graphics.Color
import app.graphics.colorOf

/**
 * Ink accent (#282D87), start color of the brand gradients.
 */
object InkColor {
    /**
     * Changing this also changes the start of brandGradient and heroGradient.
     */
    val ink: Color = colorOf(0xFF282D87)
}
