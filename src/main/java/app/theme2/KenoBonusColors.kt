package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * Colors of the Keno bonus theme; its accent is ThemeColors.Accent.
 */
object KenoBonusColors {
    val primary: ThemedColor = ThemedColor(Color(0xFF7A1F5C))

    val secondary: ThemedColor = ThemedColor(Color(0xFFF6D9E8))
}
