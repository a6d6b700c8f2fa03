package app.theme2

import app.graphics.Color2
import app.graphics.colorOf

/**
 * Blue accent (#52BBFF), end color of the brand gradients.
 */
object BlueColor {
    /**
     * Changing this also changes the end of brandGradient and heroGradient.
     */
    val blue: Color2 = colorOf(0xFF52BBFF)
}
