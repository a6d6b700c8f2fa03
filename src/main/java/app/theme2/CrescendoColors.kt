package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * Crescendo's colors: a light yellow hue, so text over it is dark (Shade900) rather than white.
 */
object CrescendoColors {
    val primary: ThemedColor = ThemedColor(Color(0xFFFFC629))

    val secondary: ThemedColor = ThemedColor(Color(0xFFFFF1C7))
}
