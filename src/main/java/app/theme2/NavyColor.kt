package app.theme2

import app.graphics.Color2
import app.graphics.colorOf

/**
 * Dark navy (#0D243C).
 */
object NavyColor {
    /**
     * The leading FF byte is the alpha, so this color is opaque.
     */
    val navy: Color2 = colorOf(0xFF0D243C)
}
