package app.theme2

import app.graphics.Color2
import app.graphics.colorOf

/**
 * Ink accent (#282D87), start color of the brand gradients.
 */
object InkColor {
    /**
     * Changing this also changes the start of brandGradient and heroGradient.
     */
    val ink: Color2 = colorOf(0xFF282D87)
}
