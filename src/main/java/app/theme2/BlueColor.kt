package app.theme2

import androidx.compose.ui.graphics.Color
import app.graphics.colorOf

/**
 * Blue accent (#52BBFF), end color of the brand gradients.
 */
object BlueColor {
    /**
     * Changing this also changes the end of brandGradient and heroGradient.
     */
    val blue: Color = colorOf(0xFF52BBFF)
}
