package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * The red family: a pale tint (light) and the strong tone (dark), each for both themes.
 */
class QuaternaryThemedColors private constructor() {
    companion object Instance {
        val light: ThemedColor = ThemedColor(GameColors.toneQ, Color(0xFF4A1820))
        val dark: ThemedColor = ThemedColor(GameColors.toneY, Color(0xFFFF7A8A))
    }
}
