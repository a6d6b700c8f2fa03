package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * Tag colors: a pale blue tag (second) and an amber one (third).
 */
class TriThemedColors private constructor() {
    companion object Instance {
        val second: ThemedColor = ThemedColor(GameColors.toneL0, GameColors.toneV0)
        val third: ThemedColor = ThemedColor(GameColors.toneI2, Color(0xFFFFC940))
    }
}
