package app.theme2

import app.graphics.Color2
import app.graphics.colorOf

/**
 * Accent colors.
 */
object AccentColors {
    /** #F2E4E7 */
    val accent0: Color2 = colorOf(0xFFF2E4E7)

    /** #FF7E7E */
    val accent1: Color2 = colorOf(0xFFFF7E7E)

    /** #980101 */
    val accent2: Color2 = colorOf(0xFF980101)

    /** #330912 */
    val accent3: Color2 = colorOf(0xFF330912)
}
