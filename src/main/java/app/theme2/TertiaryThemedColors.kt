package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * The amber family: a pale tint (light) and the strong tone (dark), each for both themes.
 */
class TertiaryThemedColors private constructor() {
    companion object Instance {
        val light: ThemedColor = ThemedColor(GameColors.toneF2, Color(0xFF4A3A10))
        val dark: ThemedColor = ThemedColor(Color(0xFF9A6B00), GameColors.toneI2)
    }
}
