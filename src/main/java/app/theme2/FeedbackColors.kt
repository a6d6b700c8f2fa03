package app.theme2

import androidx.compose.ui.graphics.Color
import app.graphics.colorOf

/**
 * Feedback colors.
 */
object FeedbackColors {
    /** #FFF4E4 */
    val feedback0: Color = colorOf(0xFFFFF4E4)

    /** #FFAE2C */
    val feedback1: Color = colorOf(0xFFFFAE2C)

    /** #804000 */
    val feedback2: Color = colorOf(0xFF804000)

    /** #331B00 */
    val feedback3: Color = colorOf(0xFF331B00)
}
