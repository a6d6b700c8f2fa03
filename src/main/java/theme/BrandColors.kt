package theme

import androidx.compose.ui.graphics.Color
import app.theme2.GameColors

/**
 * The brand's colors, each read through its main tone.
 */
object BrandColors {
    /** One brand color. */
    class Tone(val main: Color)

    val primary: Tone = Tone(GameColors.primary)

    val secondary: Tone = Tone(GameColors.primaryDark)

    val accent: Tone = Tone(GameColors.accent)

    /** The plain base the brand colors sit on. */
    val base: Tone = Tone(GameColors.surfaceLight)
}
