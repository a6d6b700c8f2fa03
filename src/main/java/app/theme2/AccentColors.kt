package app.theme2

import androidx.compose.ui.graphics.Color
import app.graphics.colorOf

/**
 * Accent colors.
 */
object AccentColors {
    /** #F2E4E7 */
    val accent0: Color = colorOf(0xFFF2E4E7)

    /** #FF7E7E */
    val accent1: Color = colorOf(0xFFFF7E7E)

    /** #980101 */
    val accent2: Color = colorOf(0xFF980101)

    /** #330912 */
    val accent3: Color = colorOf(0xFF330912)
}
