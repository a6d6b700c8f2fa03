package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * The green family: a pale tint (light) and the strong tone (dark), each for both themes.
 */
class SecondaryThemedColors private constructor() {
    companion object Instance {
        val light: ThemedColor = ThemedColor(GameColors.toneY0, Color(0xFF16402A))
        val dark: ThemedColor = ThemedColor(GameColors.toneR0, GameColors.toneK02)
    }
}
